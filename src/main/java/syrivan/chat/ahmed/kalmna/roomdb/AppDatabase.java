/*
 * Room database of the ProductM table alone, at schema version 1 with no exported schema; getDao
 * gives its queries.
 */
package syrivan.chat.ahmed.kalmna.roomdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import syrivan.chat.ahmed.kalmna.model.ProductM;

@Database(entities = {ProductM.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ProductDao getDao();
}
