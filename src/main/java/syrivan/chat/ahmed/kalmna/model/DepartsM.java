package syrivan.chat.ahmed.kalmna.model;

/** One department, as MainActivity reads it from the database. */
public class DepartsM {

    /**
     * The department's key under "departments"; the title is null when the node has no "title"
     * child.
     */
    private String docId;
    private String title;

    public DepartsM(String docId, String title) {
        this.docId = docId;
        this.title = title;
    }

    public String getDocId() {
        return docId;
    }

    public String getTitle() {
        return title;
    }
}
