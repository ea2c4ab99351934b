/*
 * Builds the view tree for BankVerifyFragment entirely in code. A white root holds a section of
 * five rows (amount, bank with a right-aligned arrow, account name, account number and PIN), a
 * submit button and a footer. Each row is a LinearLayout from BankPaymentView holding an icon and
 * a text view. Labels and hints come from Strings indexed by AppUtils.language when the
 * constructor runs, so a later language change leaves them as they were. The fragment writes into
 * the public text views, and the click listener reads pinInput.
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

public final class BankVerifyLayout {
    /**
     * Outermost view, the one returned from onCreateView and disabled while a request is running.
     */
    public LinearLayout rootLayout;
    private LinearLayout formLayout;
    private LinearLayout bankRow;
    public TextView amountInput;
    public TextView bankNameView;
    public TextView accountNameView;
    public TextView accountNumberView;
    public EditText pinInput;
    public Button submitButton;

    public BankVerifyLayout(Context context) {
        this.rootLayout = BankPaymentView.createRootLayout(context);
        // -1 as an Android colour int is opaque white.
        this.rootLayout.setBackgroundColor(-1);

        // Every row and the button go into this section; only the footer is added to rootLayout
        // itself.
        this.formLayout = BankPaymentView.createScrollableSection(context, this.rootLayout);

        LinearLayout amountRow =
                BankPaymentView.createLinearLayout(
                        context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        amountRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView amountIcon =
                BankPaymentView.createImageView(context, AmountIcon.image, 20, 20, 0, 0, 10, 0);
        // Shows a localized hint until the fragment sets the formatted amount.
        this.amountInput =
                BankPaymentView.createTextView(
                        context, Strings.amountHint[AppUtils.language], -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.amountInput.setGravity(Gravity.CENTER_VERTICAL);
        amountRow.addView(amountIcon);
        amountRow.addView(this.amountInput);
        this.formLayout.addView(amountRow);
        // 2. Dòng hiển thị ngân hàng
        this.bankRow =
                BankPaymentView.createLinearLayout(
                        context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        this.bankRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView bankIcon =
                BankPaymentView.createImageView(context, BankIcon.image, 20, 20, 0, 0, 10, 0);
        // Width argument -2 instead of -1 leaves space in the row for the arrow container added
        // next.
        this.bankNameView =
                BankPaymentView.createTextView(
                        context, Strings.bankHint[AppUtils.language], -2, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.bankNameView.setGravity(Gravity.CENTER_VERTICAL);
        this.bankRow.addView(bankIcon);
        this.bankRow.addView(this.bankNameView);
        LinearLayout arrowContainer = BankPaymentView.createLinearLayout(context, 0, 1, -1, -1, 0, 0, 0, 10);
        // Right gravity keeps the dropdown arrow at the far end of the bank row.
        arrowContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        ImageView dropdownIcon =
                BankPaymentView.createImageView(context, ArrowIcon.image, 15, 9, 0, 0, 0, 0);
        arrowContainer.addView(dropdownIcon);
        this.bankRow.addView(arrowContainer);
        this.formLayout.addView(this.bankRow);
        // 3. Tên tài khoản (chỉ hiển thị)
        LinearLayout accountNameRow =
                BankPaymentView.createLinearLayout(
                        context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        accountNameRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView userIcon =
                BankPaymentView.createImageView(context, UserIcon.image, 20, 16, 0, 0, 10, 0);
        this.accountNameView =
                BankPaymentView.createTextView(
                        context, Strings.accountNameHint[AppUtils.language], -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.accountNameView.setGravity(Gravity.CENTER_VERTICAL);
        accountNameRow.addView(userIcon);
        accountNameRow.addView(this.accountNameView);
        this.formLayout.addView(accountNameRow);
        // 4. Card number (chỉ hiển thị)
        LinearLayout accountNumberRow =
                BankPaymentView.createLinearLayout(
                        context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        accountNumberRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView shieldIcon =
                BankPaymentView.createImageView(context, ShieldIcon.image, 20, 30,   0, 0, 10, 0);
        // Starts as the three bank names joined by commas; the fragment replaces it with the
        // masked account number.
        this.accountNumberView =
                BankPaymentView.createTextView(
                        context, Strings.bankName04[AppUtils.language]+", "+Strings.bankName05[AppUtils.language]+", "+Strings.bankName06[AppUtils.language], -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.accountNumberView.setGravity(Gravity.CENTER_VERTICAL);
        accountNumberRow.addView(shieldIcon);
        accountNumberRow.addView(this.accountNumberView);
        this.formLayout.addView(accountNumberRow);

        // 5. PIN nhập (input)
        LinearLayout passRow =
                BankPaymentView.createLinearLayout(
                        context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        passRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView lockIcon =
                BankPaymentView.createImageView(context, LockIcon.image, 20, 27, 0, 0, 10, 0);
        this.pinInput =
                BankPaymentView.createEditText(
                        context, Strings.passwordHint[AppUtils.language], -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.pinInput.setSingleLine();
        // Besides masking the text, the password input type marks the field as a password for the
        // keyboard. Unlike BankVerifyFormView, no row of fixed bullets sits above it.
        this.pinInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passRow.addView(lockIcon);
        passRow.addView(this.pinInput);
        this.formLayout.addView(passRow);
        // 6. Nút gửi
        this.submitButton = BankPaymentView.createButton(context,  Strings.submitLabel[AppUtils.language],
                -1, 40, 10, 0, 10, 10, -1, ColorRes.buttonColor);
        this.formLayout.addView(this.submitButton);
        // 7. Footer
        LinearLayout footer = BankPaymentView.createFooterLayout(context);
        // Added last, so the footer sits below the section.
        this.rootLayout.addView(footer);
    }
}
