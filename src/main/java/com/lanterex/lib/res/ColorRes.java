package com.lanterex.lib.res;

/**
 * Colours of the payment screens (android.graphics.Color ints). Buttons, the header bar and the
 * error toast carry white text; rows and pages carry the dark text colours.
 */
public final class ColorRes {
    public static final int textColor = 0xFF333333;
    public static final int titleColor = 0xFF212121;
    public static final int subtitleColor = 0xFF757575;
    public static final int footerTextColor = 0xFF616161;
    public static final int accentColor = 0xFF1565C0;
    public static final int amountColor = 0xFFBF360C;
    public static final int rowBackground = 0xFFF2F2F2;
    public static final int headerBackground = 0xFFE3F0FB;
    public static final int background = 0xFFE0E0E0;
    public static final int buttonColor = 0xFF00796B;
    public static final int headerColor = 0xFF0D47A1;
    public static final int errorColor = 0xFFC62828;
}
