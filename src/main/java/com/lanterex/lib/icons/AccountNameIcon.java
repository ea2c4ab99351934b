package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: account holder, a purple circle. */
public final class AccountNameIcon {
    public static Drawable image = Images.circle(0xFF8E24AA);
}
