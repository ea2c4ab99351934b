package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: calendar or option, a red rounded rectangle. */
public final class IconResOption {
    public static Drawable image = Images.rounded(0xFFE53935);
}
