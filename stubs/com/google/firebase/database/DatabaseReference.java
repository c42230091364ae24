/* Stand-in for the Firebase Realtime Database client (com.google.firebase.database): a path in the in-memory tree. */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value (a Map becomes child nodes; null removes the node) and tells the listeners above it. */
    public void setValue(Object value) {
        // Writes at once and returns nothing, whereas Firebase's setValue returns a Task that
        // completes later.
        database.set(path, value);
    }

    /** Reports each child present now, then each child added, changed or removed later. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Reports nothing more to the listener. */
    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(listener);
    }
}
