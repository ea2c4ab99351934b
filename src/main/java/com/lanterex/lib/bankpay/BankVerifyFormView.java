/*
 * Builds a bank verification form entirely in code. A white root holds a section of icon-and-text
 * rows for amount, bank, account name and account number, then a fixed masked row, a PIN entry and
 * a submit button, with a footer below. Every view comes from a BankPaymentView factory method.
 * All visible text is read from Strings arrays indexed by AppUtils.language during construction,
 * so the language has to be set first. Public fields expose the views that callers fill in or
 * read.
 */
package com.lanterex.lib.bankpay;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.icons.AmountIcon;
import com.lanterex.lib.icons.ArrowIcon;
import com.lanterex.lib.icons.BankIcon;
import com.lanterex.lib.icons.LockIcon;
import com.lanterex.lib.icons.ShieldIcon;
import com.lanterex.lib.icons.UserIcon;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class BankVerifyFormView {
    /**
     * Outermost view, the one to attach to a screen or to enable and disable as a whole.
     */
    public LinearLayout rootLayout;
    private LinearLayout formLayout,bankRow;
    /**
     * These start with localized hint text, which setText replaces with order and account data.
     */
    public TextView amountInput,bankNameView,accountNameView,accountNumberView;
    private TextView maskedPasswordView;
    /**
     * The only view in this form that the user types into.
     */
    public EditText pinInput;
    public Button submitButton;

    public BankVerifyFormView(Context context) {
        rootLayout = BankPaymentView.createRootLayout(context);
        // -1 as an Android colour int is opaque white.
        rootLayout.setBackgroundColor(-1);

        // Rows go into this section, while the footer is added to rootLayout directly, so the
        // footer sits outside it.
        formLayout = BankPaymentView.createScrollableSection(context, rootLayout);

        LinearLayout amountRow = BankPaymentView.createLinearLayout(context,
                ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        amountRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView amountIcon = BankPaymentView.createImageView(context,
                AmountIcon.image, 20, 20, 0, 0, 10, 0);
        amountInput = BankPaymentView.createTextView(context,
                Strings.amountHint[AppUtils.language], -1, -1, 14, 0, 0, 20, 0,
                ColorRes.textColor);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountInput.setGravity(Gravity.CENTER_VERTICAL);
        amountRow.addView(amountIcon);
        amountRow.addView(amountInput);
        formLayout.addView(amountRow);

        bankRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10,
                0, 10, 10);
        bankRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView bankIcon = BankPaymentView.createImageView(context,
                BankIcon.image, 20, 20, 0, 0, 10, 0);
        // The width argument here is -2 instead of the -1 used for the other text views, leaving
        // room in the row for the arrow container added after it.
        bankNameView = BankPaymentView.createTextView(context,
                Strings.bankHint[AppUtils.language], -2, -1, 14, 0, 0, 20,
                0, ColorRes.textColor);
        bankNameView.setGravity(Gravity.CENTER_VERTICAL);
        bankRow.addView(bankIcon);
        bankRow.addView(bankNameView);
        LinearLayout arrowContainer = BankPaymentView.createLinearLayout(context, 0, 1, -1, -1,
                0, 0, 0, 10);
        // Right gravity pushes the arrow to the far end of the bank row.
        arrowContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        ImageView arrowIcon = BankPaymentView.createImageView(context,
                ArrowIcon.image, 15, 9, 0, 0, 0, 0);
        arrowContainer.addView(arrowIcon);
        bankRow.addView(arrowContainer);
        formLayout.addView(bankRow);

        LinearLayout accountNameRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0,
                -1, 40, 10, 0, 10, 10);
        accountNameRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView userIcon = BankPaymentView.createImageView(context,
                UserIcon.image, 20, 16, 0, 0, 10, 0);
        accountNameView = BankPaymentView.createTextView(context,
                Strings.accountNameHint[AppUtils.language], -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        accountNameView.setGravity(Gravity.CENTER_VERTICAL);
        accountNameRow.addView(userIcon);
        accountNameRow.addView(accountNameView);
        formLayout.addView(accountNameRow);

        LinearLayout accountNumberRow = BankPaymentView.createLinearLayout(context,
                ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        accountNumberRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView shieldIcon = BankPaymentView.createImageView(context,
                ShieldIcon.image, 20, 30,    0, 0, 10, 0);
        // Starts as the three bank names joined by commas until a caller sets the account number.
        accountNumberView = BankPaymentView.createTextView(context,
                Strings.bankName04[AppUtils.language]+", "+Strings.bankName05[AppUtils.language]+", "+Strings.bankName06[AppUtils.language], -1, -1, 14, 0, 0, 20, 0,
                ColorRes.textColor);
        accountNumberView.setGravity(Gravity.CENTER_VERTICAL);
        accountNumberRow.addView(shieldIcon);
        accountNumberRow.addView(accountNumberView);
        formLayout.addView(accountNumberRow);

        LinearLayout maskRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40,
                10, 0, 10, 10);
        maskRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView maskIcon = BankPaymentView.createImageView(context,
                LockIcon.image, 20, 27, 0, 0, 10, 0);
        // A fixed run of bullet characters; nothing in this class changes it.
        maskedPasswordView = BankPaymentView.createTextView(context,
                "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022",
                -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        maskedPasswordView.setGravity(Gravity.CENTER_VERTICAL);
        maskRow.addView(maskIcon);
        maskRow.addView(maskedPasswordView);
        formLayout.addView(maskRow);

        LinearLayout passRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40,
                10, 0, 10, 10);
        passRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView lockIcon = BankPaymentView.createImageView(context,
                LockIcon.image, 20, 27, 0, 0, 10, 0);
        pinInput = BankPaymentView.createEditText(context, Strings.passwordHint[AppUtils.language], -1, -1,
                14, 0, 0, 10, 0, ColorRes.textColor);
        pinInput.setSingleLine();
        // Only the transformation masks the typed characters here; no password input type is set,
        // unlike BankVerifyLayout.
        pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passRow.addView(lockIcon);
        passRow.addView(pinInput);
        formLayout.addView(passRow);

        // Added inside the section after the PIN row, so it scrolls with the rows rather than
        // staying with the footer.
        submitButton = BankPaymentView.createButton(context, Strings.submitLabel[AppUtils.language], -1,
                40, 10, 0, 10, 10, -1,ColorRes.buttonColor);
        formLayout.addView(submitButton);

        // The footer is the last child of rootLayout, below the section.
        LinearLayout footer = BankPaymentView.createFooterLayout(context);
        rootLayout.addView(footer);
    }
}
