/*
 * Stand-in for AndroidX core's ResourcesCompat under its shrunk name (c.h.c.b.h): hands on to the
 * real androidx.core.content.res.ResourcesCompat.
 */
package c.h.c.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class h_2 {

    // ResourcesCompat.getDrawable(resources, id, theme).
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
