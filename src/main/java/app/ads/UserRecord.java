package app.ads;

/**
 * One strike of MainActivity's list: its title (name), the id of its row (day), its description
 * (title), its raw video id (count) and its category (code). note is the preference key of its
 * favorite flag and enabled is that flag.
 */
public class UserRecord {
    public final String name;
    public final int day;
    public final String title;
    public final int count;
    public final String code;
    public String note;
    public boolean enabled;

    public UserRecord(String name, int day, String title, int count, String code) {
        this.name = name;
        this.day = day;
        this.title = title;
        this.count = count;
        this.code = code;
    }
}
