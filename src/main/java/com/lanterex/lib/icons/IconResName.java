package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: card holder, a purple circle. */
public final class IconResName {
    public static Drawable image = Images.circle(0xFF8E24AA);
}
