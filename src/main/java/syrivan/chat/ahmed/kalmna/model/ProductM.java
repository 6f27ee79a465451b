/*
 * Room entity for a favourite item: docId is its primary key, so ProductDao finds and deletes rows
 * by it, and category, title and description are stored as read from the section.
 */
package syrivan.chat.ahmed.kalmna.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One item of a section; saved as a favourite, keyed by its docId. */
@Entity
public class ProductM {

    @PrimaryKey
    @NonNull
    private String docId;
    /**
     * The section number from Smallhome's category extra, 1 or 2 in the tests.
     */
    private int category;
    private String title;
    private String description;

    public ProductM(@NonNull String docId, int category, String title, String description) {
        this.docId = docId;
        this.category = category;
        this.title = title;
        this.description = description;
    }

    @NonNull
    public String getDocId() {
        return docId;
    }

    public int getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
