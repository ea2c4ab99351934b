package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: footer logo, a grey-blue rounded rectangle. */
public final class FooterLogoIcon {
    public static Drawable image = Images.rounded(0xFF90A4AE);
}
