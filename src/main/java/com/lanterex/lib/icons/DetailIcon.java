package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: card type detail, an amber circle. */
public final class DetailIcon {
    public static Drawable image = Images.circle(0xFFFFB300);
}
