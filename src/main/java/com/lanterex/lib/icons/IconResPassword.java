package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: lock of a password field, a blue-grey rectangle. */
public final class IconResPassword {
    public static Drawable image = Images.rect(0xFF546E7A);
}
