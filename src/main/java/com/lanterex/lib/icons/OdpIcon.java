package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: lock of the ODP code field, a blue-grey rectangle. */
public final class OdpIcon {
    public static Drawable image = Images.rect(0xFF546E7A);
}
