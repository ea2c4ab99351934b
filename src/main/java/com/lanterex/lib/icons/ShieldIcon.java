package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: card or account number, an orange rounded rectangle. */
public final class ShieldIcon {
    public static Drawable image = Images.rounded(0xFFFB8C00);
}
