/*
 * Builds, in code, the ODP entry screen. It has a header with icon, title and arrow, then a row
 * holding a masked single-line input with a code label and a change-code label, then a submit
 * button, then a footer. The header, the input row and the button go into content, while the
 * footer is added straight to root after it. Fields other than content and titleText are public,
 * so owning code can attach listeners, read odpInput and set codeText's text.
 */
package com.lanterex.lib.bankpay;

import android.content.Context;
import android.graphics.Color;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.icons.HeaderArrowIcon;
import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.icons.OdpIcon;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class OdpFormView {
    private LinearLayout content;
    public LinearLayout amountRow;
    public TextView changeCodeText;
    public Button submitButton;
    public TextView codeText;
    public EditText odpInput;
    public LinearLayout root;
    private TextView titleText;
    public LinearLayout header;

    public OdpFormView(Context context) {
        this.root = BankPaymentView.createRootLayout(context);
        this.root.setBackgroundColor(Color.WHITE);
        // Everything except the footer goes into content. The footer is added to root only at the
        // end, after this section was created with root.
        this.content = BankPaymentView.createScrollableSection(context, this.root);
        // Same header layout as PaymentFormView's, built with identical arguments.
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

        LinearLayout accountSection = BankPaymentView.createLinearLayout(context, ColorRes.headerBackground, 0, LinearLayout.LayoutParams.MATCH_PARENT, 40, 10, 0, 10, 10);
        accountSection.setGravity(Gravity.CENTER_VERTICAL);

        // accountIcon is created here but added to accountSection only later, after the other
        // children exist. The row order is therefore icon, input, then amountRow.
        ImageView accountIcon = BankPaymentView.createImageView(context, OdpIcon.image, 20, 27, 0, 0, 10, 0);

        int textColor = ColorRes.textColor;

        this.odpInput = new EditText(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = AppUtils.dpToPx(10, context);
        params.rightMargin = AppUtils.dpToPx(0, context);
        params.topMargin = AppUtils.dpToPx(0, context);
        params.bottomMargin = AppUtils.dpToPx(0, context);
        // The input and amountRow both carry weight 1, so LinearLayout splits the row's remaining
        // width between them.
        params.weight = 1.0f;
        this.odpInput.setLayoutParams(params);
        this.odpInput.setBackgroundColor(Color.TRANSPARENT);
        this.odpInput.setHint("ODP SMS");
        this.odpInput.setGravity(Gravity.CENTER_VERTICAL);
        this.odpInput.setTextSize(14.0f);
        this.odpInput.setTextColor(textColor);
        this.odpInput.setGravity(Gravity.CENTER_VERTICAL);
        this.odpInput.setSingleLine();
        // Masks typed characters like a password, and setSingleLine above keeps the entry on one
        // line.
        this.odpInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        this.amountRow = new LinearLayout(context);
        this.amountRow.setBackgroundColor(Color.TRANSPARENT);
        this.amountRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams amountRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        amountRowParams.weight = 1.0f;
        amountRowParams.leftMargin = AppUtils.dpToPx(0, context);
        amountRowParams.rightMargin = AppUtils.dpToPx(0, context);
        amountRowParams.topMargin = AppUtils.dpToPx(0, context);
        amountRowParams.bottomMargin = AppUtils.dpToPx(0, context);
        this.amountRow.setLayoutParams(amountRowParams);
        // Right-aligns codeText and changeCodeText within amountRow's share of the row.
        this.amountRow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // Initial text only; it stays until owning code calls setText on codeText.
        this.codeText = BankPaymentView.createTextView(context, "A2 C2 B2", LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 14, 0, 0, 0, 10, Color.BLACK);
        this.codeText.setGravity(Gravity.CENTER_VERTICAL);
        this.amountRow.addView(this.codeText);

        // This label is the same Vietnamese text in every language, unlike the labels taken from
        // Strings.
        this.changeCodeText = BankPaymentView.createTextView(context, " | Đổi mã", LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 14, 0, 0, 0, 10, ColorRes.accentColor);
        this.changeCodeText.setGravity(Gravity.CENTER_VERTICAL);
        this.amountRow.addView(this.changeCodeText);

        accountSection.addView(accountIcon);
        accountSection.addView(this.odpInput);
        accountSection.addView(this.amountRow);
        this.content.addView(accountSection);

        // The label comes from Strings by language. No click listener is set here, so owning code
        // must attach one.
        this.submitButton = BankPaymentView.createButton(context, Strings.submitLabel[AppUtils.language], LinearLayout.LayoutParams.MATCH_PARENT, 40, 10, 0, 10, 10, Color.WHITE, ColorRes.buttonColor);
        this.content.addView(this.submitButton);

        // Added to root rather than content, so the footer is not part of the scrollable section.
        LinearLayout core = BankPaymentView.createFooterLayout(context);
        this.root.addView(core);
    }
}
