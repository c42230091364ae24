/* Stand-in for the Firebase Realtime Database client (com.google.firebase.database): one in-memory tree per process, events delivered on the main thread. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void listen(String path, ChildEventListener listener) {
        listeners.add(new Object[]{names(path), listener});
        Object node = get(names(path));
        if (node instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                DataSnapshot snapshot = new DataSnapshot((String) child.getKey(), copy(child.getValue()));
                post(() -> listener.onChildAdded(snapshot, null));
            }
        }
    }

    synchronized void unlisten(ChildEventListener listener) {
        listeners.removeIf(l -> l[1] == listener);
    }

    synchronized void set(String path, Object value) {
        String[] names = names(path);
        // for each listener above the path: whether its affected child existed before
        List<Object[]> affected = new ArrayList<>();
        for (Object[] l : listeners) {
            String[] at = (String[]) l[0];
            // Only writes strictly below a listener's path reach it; Firebase also reports child
            // changes when the listened node or an ancestor is set.
            if (names.length > at.length && startsWith(names, at)) {
                String[] child = Arrays.copyOf(names, at.length + 1);
                affected.add(new Object[]{child, l[1], get(child) != null});
            }
        }
        Map<String, Object> parent = root;
        for (int i = 0; i < names.length - 1; i++) {
            Object next = parent.get(names[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                parent.put(names[i], next);
            }
            parent = cast(next);
        }
        if (value == null) {
            // An emptied parent map stays, so deleting the last entry under a listened child
            // reports a change, where Firebase drops that child and reports a removal.
            parent.remove(names[names.length - 1]);
        } else {
            // Values stay as given, so an Integer reads back as an Integer, not as Firebase's
            // Long.
            parent.put(names[names.length - 1], copy(value));
        }
        for (Object[] a : affected) {
            String[] child = (String[]) a[0];
            ChildEventListener listener = (ChildEventListener) a[1];
            Object now = get(child);
            DataSnapshot snapshot = new DataSnapshot(child[child.length - 1], copy(now));
            if (now == null) {
                post(() -> listener.onChildRemoved(snapshot));
            } else if ((Boolean) a[2]) {
                post(() -> listener.onChildChanged(snapshot, null));
            } else {
                post(() -> listener.onChildAdded(snapshot, null));
            }
        }
    }

    private Object get(String[] names) {
        Object node = root;
        for (String name : names) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        return node;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(e.getKey()), copy(e.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }

    private static boolean startsWith(String[] names, String[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (!names[i].equals(prefix[i])) {
                return false;
            }
        }
        return true;
    }

    private static String[] names(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
