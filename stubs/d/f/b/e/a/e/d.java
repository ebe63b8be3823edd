/* Stand-in for Play Core's shrunk logger (not served here): formats a message and logs it. */
package d.f.b.e.a.e;

import android.util.Log;

import java.util.Locale;

public class d {

    private final String tag;

    public d(String tag) {
        this.tag = tag;
    }

    // Logs String.format(format, args) at the given Log priority.
    public void b(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
