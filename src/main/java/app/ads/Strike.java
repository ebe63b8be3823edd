package app.ads;

/**
 * One strike of MainActivity's list: its name, the id of its row, its description, its raw video
 * id and its category. favoriteKey is the preference key of its favorite flag and favorite is
 * that flag.
 */
public class Strike {
    public final String name;
    public final int rowId;
    public final String description;
    public final int videoId;
    public final String category;
    public String favoriteKey;
    public boolean favorite;

    public Strike(String name, int rowId, String description, int videoId, String category) {
        this.name = name;
        this.rowId = rowId;
        this.description = description;
        this.videoId = videoId;
        this.category = category;
    }
}
