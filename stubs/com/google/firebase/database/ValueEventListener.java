// Stand-in for the Firebase Realtime Database client (not served here): it serves the JSON tree,
// as the Firebase console exports it, from the file that the system property
// firebase.database.file names.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
