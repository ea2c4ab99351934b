package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: dropdown arrow, a grey rectangle. */
public final class DropdownIcon {
    public static Drawable image = Images.rect(0xFF9E9E9E);
}
