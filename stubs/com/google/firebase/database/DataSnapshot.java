/* Stand-in for the Firebase Realtime Database client (com.google.firebase.database): a copy of one node of the in-memory tree. */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** A leaf's value, a Map for a node with children, null when the node does not exist. */
    public Object getValue() {
        return value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String name : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        // The key is the whole given path, whereas Firebase gives its last segment.
        return new DataSnapshot(path, node);
    }
}
