package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: bank logo of the form header, a blue rounded rectangle. */
public final class LogoIcon {
    public static Drawable image = Images.rounded(0xFF1E88E5);
}
