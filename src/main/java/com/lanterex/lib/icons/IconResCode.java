package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: phone number, a pink circle. */
public final class IconResCode {
    public static Drawable image = Images.circle(0xFFD81B60);
}
