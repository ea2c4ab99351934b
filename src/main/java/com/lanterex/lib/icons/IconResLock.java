package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: lock, a blue-grey rectangle. */
public final class IconResLock {
    public static Drawable image = Images.rect(0xFF546E7A);
}
