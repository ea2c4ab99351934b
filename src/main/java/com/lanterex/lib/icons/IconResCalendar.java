package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: calendar, a red rounded rectangle. */
public final class IconResCalendar {
    public static Drawable image = Images.rounded(0xFFE53935);
}
