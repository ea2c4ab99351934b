package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: SMS message, a cyan circle. */
public final class MessageIcon {
    public static Drawable image = Images.circle(0xFF00ACC1);
}
