package syrivan.chat.ahmed.kalmna.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import syrivan.chat.ahmed.kalmna.model.ProductM;

@Dao
public interface ProductDao {

    /** The saved favourite with this docId, or null when it isn't saved. */
    @Query("SELECT * FROM ProductM WHERE docId = :docId")
    ProductM checkProduct(String docId);

    /**
     * The default conflict strategy aborts: inserting a docId that is already saved throws, so
     * callers check with checkProduct first.
     */
    @Insert
    void insertProduct(ProductM product);

    @Query("DELETE FROM ProductM WHERE docId = :docId")
    void deleteProduct(String docId);
}
