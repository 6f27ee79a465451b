// Stand-in for the Firebase Realtime Database client (not served here): it serves the JSON tree,
// as the Firebase console exports it, from the file that the system property
// firebase.database.file names.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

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

    public DataSnapshot child(String path) {
        return new DataSnapshot(path, value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** The children in key order, as the client gives them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // String order only; Firebase sorts integer keys numerically first ("9" before "10").
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) keys.add(it.next());
            for (String k : keys) children.add(child(k));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
