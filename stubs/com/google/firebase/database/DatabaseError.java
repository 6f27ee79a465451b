// Stand-in for the Firebase Realtime Database client (not served here): it serves the JSON tree,
// as the Firebase console exports it, from the file that the system property
// firebase.database.file names.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
