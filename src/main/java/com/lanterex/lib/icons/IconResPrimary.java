package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: amount (also the search icon), a green circle. */
public final class IconResPrimary {
    public static Drawable image = Images.circle(0xFF43A047);
}
