/*
 * Builds a white screen of five icon rows and a confirm button above a footer, all in the
 * constructor. The first three rows show an amount hint, an account-name hint and an
 * account-number label in full-width text. The fourth row, with an open-date label, and the SMS
 * row each end in an arrow icon pushed to the right edge. Callers fill in the rows through the
 * public text fields and hook up confirmButton, while the row containers stay private.
 */
package com.lanterex.lib.bankpay;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.icons.IconResArrow;
import com.lanterex.lib.icons.IconResLock;
import com.lanterex.lib.icons.IconResOption;
import com.lanterex.lib.icons.IconResPrimary;
import com.lanterex.lib.icons.IconResTertiary;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class OtpMethodLayout {
    /**
     * rows is the section every row and the button are added to; the footer alone goes on root.
     */
    private LinearLayout rows;

    public LinearLayout root;

    private LinearLayout row4;
    private LinearLayout smsRow;

    public TextView row1Text, row2Text, row3Text, row4Text, smsText;

    public Button confirmButton;

    public OtpMethodLayout(Context context) {
        root = BankPaymentView.createRootLayout(context);
        root.setBackgroundColor(Color.WHITE);

        rows = BankPaymentView.createScrollableSection(context, root);

        // Rows appear in the order they are added: amount, account name, account number, open
        // date, SMS.
        LinearLayout row1 = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 20, 0, 10, 10);
        row1.setGravity(Gravity.CENTER_VERTICAL);
        row1.addView(BankPaymentView.createImageView(context, IconResPrimary.image, 20, 20, 0, 0, 10, 0));
        // The text in the first three rows is MATCH_PARENT wide and fills the rest of the row,
        // since no arrow follows it; the hint is only the initial text, and callers can replace it
        // through row1Text.
        row1Text = BankPaymentView.createTextView(context, Strings.amountHint[AppUtils.language], MATCH_PARENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        row1Text.setGravity(Gravity.CENTER_VERTICAL);
        row1.addView(row1Text);
        rows.addView(row1);

        LinearLayout row2 = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 10, 0, 10, 10);
        row2.setGravity(Gravity.CENTER_VERTICAL);
        row2.addView(BankPaymentView.createImageView(context, IconResTertiary.image, 20, 16, 0, 0, 10, 0));
        row2Text = BankPaymentView.createTextView(context, Strings.accountNameHint[AppUtils.language], MATCH_PARENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        row2Text.setGravity(Gravity.CENTER_VERTICAL);
        row2.addView(row2Text);
        rows.addView(row2);


        LinearLayout row3 = BankPaymentView.createLinearLayout(context,  ColorRes.rowBackground, 0, MATCH_PARENT, 40, 10, 0, 10, 10);
        row3.setGravity(Gravity.CENTER_VERTICAL);
        row3.addView(BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0));
        row3Text = BankPaymentView.createTextView(context, Strings.accountNumberLabel[AppUtils.language], MATCH_PARENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        row3Text.setGravity(Gravity.CENTER_VERTICAL);
        row3.addView(row3Text);
        rows.addView(row3);

        row4 = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 10, 0, 10, 10);
        row4.setGravity(Gravity.CENTER_VERTICAL);
        row4.addView(BankPaymentView.createImageView(context, IconResOption.image, 20, 20, 0, 0, 10, 0));

        // row4Text is WRAP_CONTENT wide, unlike the rows above, so the arrow layout added after it
        // can take the remaining width.
        row4Text = BankPaymentView.createTextView(context, Strings.openDateLabel[AppUtils.language], WRAP_CONTENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        row4Text.setGravity(Gravity.CENTER_VERTICAL);
        row4.addView(row4Text);

        LinearLayout arrowLayout = BankPaymentView.createLinearLayout(context, 0, 1, MATCH_PARENT, MATCH_PARENT, 0, 0, 0, 10);
        // RIGHT gravity within the remaining width places the arrow at the row's right end, and
        // CENTER_VERTICAL lines it up with the label.
        arrowLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        arrowLayout.addView(BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0));
        row4.addView(arrowLayout);

        rows.addView(row4);

        smsRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 10, 0, 10, 10);
        smsRow.setGravity(Gravity.CENTER_VERTICAL);
        smsRow.addView(BankPaymentView.createImageView(context, IconResLock.image, 20, 20, 0, 0, 10, 0));

        // The SMS label is a fixed literal, not a Strings entry, so it reads the same in every
        // language.
        smsText = BankPaymentView.createTextView(context, "SMS", WRAP_CONTENT, MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        smsText.setGravity(Gravity.CENTER_VERTICAL);
        smsRow.addView(smsText);

        // Same arrow construction as in row4, so the two rows end the same way.
        LinearLayout smsArrowLayout = BankPaymentView.createLinearLayout(context, 0, 1, MATCH_PARENT, MATCH_PARENT, 0, 0, 0, 10);
        smsArrowLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        smsArrowLayout.addView(BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0));

        smsRow.addView(smsArrowLayout);

        rows.addView(smsRow);

        // The button label comes from Strings.confirmLabel, the same label TransferOptionLayout
        // uses for its action button.
        confirmButton = BankPaymentView.createButton(context, Strings.confirmLabel[AppUtils.language], MATCH_PARENT, 40, 10, 0, 10, 10,
                -1, ColorRes.buttonColor);
        rows.addView(confirmButton);

        LinearLayout footer = BankPaymentView.createFooterLayout(context);
        root.addView(footer);
    }
}
