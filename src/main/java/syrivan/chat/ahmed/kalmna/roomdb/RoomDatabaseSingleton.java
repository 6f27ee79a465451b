package syrivan.chat.ahmed.kalmna.roomdb;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one local database of favourites. Product queries it on the main thread, so main-thread
 * queries are allowed.
 */
public class RoomDatabaseSingleton {

    private static RoomDatabaseSingleton instance;
    private final AppDatabase appDatabase;

    private RoomDatabaseSingleton(Context context) {
        // "favourites" is the file on disk; renaming it starts an empty store.
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "favourites")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * synchronized so that two threads can't build two databases over one file. After the first
     * call, the context passed in is not used.
     */
    public static synchronized RoomDatabaseSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RoomDatabaseSingleton(context);
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
