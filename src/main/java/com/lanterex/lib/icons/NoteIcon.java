package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;

/** Placeholder picture: payment description, a teal rectangle. */
public final class NoteIcon {
    public static Drawable image = Images.rect(0xFF26A69A);
}
