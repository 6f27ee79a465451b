// Stand-in for the Firebase Realtime Database client (not served here): it serves the JSON tree,
// as the Firebase console exports it, from the file that the system property
// firebase.database.file names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Accepts any string, even null; Firebase throws on null or invalid paths.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Reads the file once and answers on the main thread, as the client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String file = System.getProperty("firebase.database.file");
            Object value = new JSONTokener(new String(Files.readAllBytes(Paths.get(file)),
                    StandardCharsets.UTF_8)).nextValue();
            String key = null;
            for (String segment : path.split("/")) {
                if (segment.isEmpty()) continue;
                key = segment;
                value = value instanceof JSONObject ? ((JSONObject) value).opt(segment) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(key, value);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError("Can't read the database: " + e));
                }
            });
        }
    }
}
