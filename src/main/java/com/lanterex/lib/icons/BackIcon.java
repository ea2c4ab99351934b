package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: back button on the dark header bar, a white rectangle. */
public final class BackIcon {
    public static Drawable image = Images.rect(0xFFFFFFFF);
}
