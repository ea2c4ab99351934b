/*
 * Builds, in code, the first bank-payment screen. A white root holds a scrollable section with a
 * header row (icon, localized title, right arrow) and a full-width submit button, followed by a
 * footer added directly to root. All label text comes from Strings, indexed by AppUtils.language.
 * header and submitButton are public because PaymentFragment attaches the click listeners; content
 * and titleText are used only during construction.
 */
package com.lanterex.lib.bankpay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.icons.HeaderArrowIcon;
import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class PaymentFormView {
    private LinearLayout content;
    public Button submitButton;
    public LinearLayout root;
    private TextView titleText;
    public LinearLayout header;

    public PaymentFormView(Context context) {
        this.root = BankPaymentView.createRootLayout(context);
        this.root.setBackgroundColor(Color.WHITE);
        this.content = BankPaymentView.createScrollableSection(context, this.root);
        // Same header as OdpFormView's. PaymentFragment makes the whole row open the
        // payment-method dialog.
        this.header = BankPaymentView.createLinearLayout(context, ColorRes.headerBackground, 0, LinearLayout.LayoutParams.MATCH_PARENT, 40, 20, 0, 10, 10);
        this.header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView headerIcon = BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0);
        this.header.addView(headerIcon);
        this.titleText = BankPaymentView.createTextView(context, Strings.headerTitle[AppUtils.language], LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.titleText.setGravity(Gravity.CENTER_VERTICAL);
        this.header.addView(this.titleText);
        LinearLayout headerRightSection = BankPaymentView.createLinearLayout(context, 0, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 10);
        headerRightSection.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ImageView headerRightIcon = BankPaymentView.createImageView(context, HeaderArrowIcon.image, 15, 9, 0, 0, 0, 0);
        headerRightSection.addView(headerRightIcon);
        this.header.addView(headerRightSection);
        this.content.addView(this.header);

        // White text on ColorRes.buttonColor. Presses are handled by the PaymentSubmitListener
        // that PaymentFragment sets.
        this.submitButton = BankPaymentView.createButton(context, Strings.submitLabel[AppUtils.language], LinearLayout.LayoutParams.MATCH_PARENT, 40, 10, 0, 10, 10, Color.WHITE, ColorRes.buttonColor);
        this.content.addView(this.submitButton);

        // Added to root after content, so the footer is outside the scrollable section.
        LinearLayout footerSection = BankPaymentView.createFooterLayout(context);
        this.root.addView(footerSection);
    }
}
