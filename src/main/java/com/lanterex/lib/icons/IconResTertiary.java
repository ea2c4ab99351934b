package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: account holder, a purple circle. */
public final class IconResTertiary {
    public static Drawable image = Images.circle(0xFF8E24AA);
}
