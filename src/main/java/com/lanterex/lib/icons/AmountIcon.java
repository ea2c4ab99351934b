package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: amount, a green circle. */
public final class AmountIcon {
    public static Drawable image = Images.circle(0xFF43A047);
}
