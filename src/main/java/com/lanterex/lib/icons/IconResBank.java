package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: bank, an indigo rectangle. */
public final class IconResBank {
    public static Drawable image = Images.rect(0xFF3949AB);
}
