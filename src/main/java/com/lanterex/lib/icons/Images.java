package com.lanterex.lib.icons;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Placeholder pictures, one solid shape each, sized by the view that shows them; placeholder
 * stands in for a bank logo until it is loaded.
 */
public final class Images {
    public static Drawable placeholder = rect(0xFFB0BEC5);

    static Drawable circle(int color) {
        return shape(GradientDrawable.OVAL, color, 0);
    }

    static Drawable rect(int color) {
        return shape(GradientDrawable.RECTANGLE, color, 0);
    }

    static Drawable rounded(int color) {
        return shape(GradientDrawable.RECTANGLE, color, 6);
    }

    private static Drawable shape(int shape, int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
