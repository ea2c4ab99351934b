package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: month and year picker, a brown rounded rectangle. */
public final class IconResPhone {
    public static Drawable image = Images.rounded(0xFF6D4C41);
}
