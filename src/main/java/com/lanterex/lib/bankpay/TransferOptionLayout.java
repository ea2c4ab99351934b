/*
 * Builds a white screen with two option rows, each an icon, a label and a right-aligned arrow,
 * followed by a confirm button and a footer. row1, row2, row2Text and actionButton are public, so
 * the owner can attach listeners and rewrite the second row's text. The first row's label stays as
 * built.
 */
package com.lanterex.lib.bankpay;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.icons.IconResArrow;
import com.lanterex.lib.icons.IconResOption;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class TransferOptionLayout {
    /**
     * container is the section the rows and button go into; the footer is added to root instead.
     */
    private LinearLayout container;

    public LinearLayout root;

    public LinearLayout row1, row2;
    private TextView row1Text;
    public TextView row2Text;

    public Button actionButton;

    public TransferOptionLayout(Context context) {
        root = BankPaymentView.createRootLayout(context);
        root.setBackgroundColor(Color.WHITE);
        container = BankPaymentView.createScrollableSection(context, root);

        this.row1 = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 20, 0, 10, 10);
        row1.setGravity(Gravity.CENTER_VERTICAL);
        row1.addView(BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0));
        // row1Text is private and keeps its Strings.transferRow1Label text for the life of the
        // layout.
        row1Text = BankPaymentView.createTextView(context, Strings.transferRow1Label[AppUtils.language], WRAP_CONTENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        row1Text.setGravity(Gravity.CENTER_VERTICAL);
        row1.addView(row1Text);
        // A MATCH_PARENT layout with RIGHT gravity, placed after the WRAP_CONTENT label, fills the
        // rest of the row and pins the arrow to its right end.
        LinearLayout arrowLayout = BankPaymentView.createLinearLayout(context, 0, 1, MATCH_PARENT, MATCH_PARENT, 0, 0, 0, 10);
        arrowLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        arrowLayout.addView(BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0));
        row1.addView(arrowLayout);
        container.addView(row1);

        this.row2 = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 10, 0, 10, 10);
        row2.setGravity(Gravity.CENTER_VERTICAL);
        row2.addView(BankPaymentView.createImageView(context, IconResOption.image, 20, 13, 0, 0, 10, 0));
        // Starts with the notLinkedTexts message; callers may replace it through the public
        // row2Text field.
        row2Text = BankPaymentView.createTextView(context, Strings.notLinkedTexts[AppUtils.language], WRAP_CONTENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        row2Text.setGravity(Gravity.CENTER_VERTICAL);
        // A single line with an end ellipsis keeps the row one line tall: text longer than the
        // space left before the arrow is cut and ends in an ellipsis.
        row2Text.setSingleLine();
        row2Text.setEllipsize(TextUtils.TruncateAt.END);
        row2.addView(row2Text);
        LinearLayout arrowLayout2 = BankPaymentView.createLinearLayout(context, 0, 1, MATCH_PARENT, MATCH_PARENT, 0, 0, 0, 10);
        arrowLayout2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        arrowLayout2.addView(BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0));
        row2.addView(arrowLayout2);
        container.addView(row2);

        actionButton = BankPaymentView.createButton(context, Strings.confirmLabel[AppUtils.language], MATCH_PARENT, 40, 10, 0, 10, 10,
                -1, ColorRes.buttonColor);
        container.addView(actionButton);

        LinearLayout footer = BankPaymentView.createFooterLayout(context);
        root.addView(footer);
    }
}
