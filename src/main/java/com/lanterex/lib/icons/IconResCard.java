package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: card, a lime rounded rectangle. */
public final class IconResCard {
    public static Drawable image = Images.rounded(0xFFC0CA33);
}
