/*
 * Builds the login form as a white root holding a scrollable section and a footer. The section
 * holds a header row of an icon and two text lines, an account input row, a password input row and
 * a submit button. All views are built in the constructor. The public fields root, accountInput,
 * passwordInput and submitButton are how AccountFragment and its callbacks reach them, for
 * instance to disable the whole form through root while a request runs. Labels and hints are
 * looked up with AppUtils.language once, at construction, so a later language change does not
 * update an existing layout.
 */
package com.lanterex.lib.bankpay;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.icons.IconResLock;
import com.lanterex.lib.icons.IconResSecondary;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class LoginFormLayout {
    /**
     * form is the section that takes every row and the button; only the footer is added to root
     * directly.
     */
    private LinearLayout form;

    public LinearLayout root;

    public EditText accountInput, passwordInput;
    public Button submitButton;

    public LoginFormLayout(Context context) {
        root = BankPaymentView.createRootLayout(context);
        root.setBackgroundColor(Color.WHITE);

        form = BankPaymentView.createScrollableSection(context, root);

        // The header row gets two children: the icon column and the column holding the title and
        // subtitle lines.
        LinearLayout accountHeaderLayout = BankPaymentView.createRowLayout(context, MATCH_PARENT,20, 10,
                10);

        LinearLayout paymentIconLayout = BankPaymentView.createLinearLayout(context, 0, 1, WRAP_CONTENT, MATCH_PARENT, 0, 0, 0, 0);
        paymentIconLayout.setGravity(Gravity.CENTER_VERTICAL);
        paymentIconLayout.addView(BankPaymentView.createImageView(context, IconResSecondary.image, 40, 40, 0, 0, 0, 0));

        accountHeaderLayout.addView(paymentIconLayout);

        LinearLayout headerLayout = BankPaymentView.createLinearLayout(context, 0, 1, WRAP_CONTENT, MATCH_PARENT, 0, 0, 10, 0);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout line1Layout = BankPaymentView.createLinearLayout(context, 0, 0, WRAP_CONTENT, WRAP_CONTENT, 0, 0, 0, 0);
        headerLayout.addView(line1Layout);

        TextView header1 = BankPaymentView.createTextView(context, Strings.loginTitle[AppUtils.language], WRAP_CONTENT, WRAP_CONTENT, 12, 0, 0,
                0, 0, ColorRes.titleColor);
        header1.setTypeface(null, Typeface.BOLD);
        line1Layout.addView(header1);

        LinearLayout line2Layout = BankPaymentView.createLinearLayout(context, 0, 0, WRAP_CONTENT, WRAP_CONTENT, 3, 0, 0, 0);

        headerLayout.addView(line2Layout);

        TextView header2 = BankPaymentView.createTextView(context, Strings.loginSubtitle[AppUtils.language], WRAP_CONTENT, WRAP_CONTENT, 12, 0, 0,
                0, 0, ColorRes.subtitleColor);
        line2Layout.addView(header2);

        accountHeaderLayout.addView(headerLayout);

        form.addView(accountHeaderLayout);

        // Each input row is an icon followed by a field on ColorRes.rowBackground, the same row
        // style OtpMethodLayout and TransferOptionLayout use.
        LinearLayout accountInputLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 20, 0, 10, 10);
        accountInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        accountInputLayout.addView(BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0));
        accountInput = BankPaymentView.createEditText(context, Strings.accountHint[AppUtils.language], MATCH_PARENT, MATCH_PARENT, 14,
                0, 0, 10, 0, ColorRes.textColor);
        // TYPE_CLASS_PHONE brings up a phone-style keypad for the account number, and
        // setSingleLine keeps Enter from adding new lines.
        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        accountInput.setSingleLine();
        accountInputLayout.addView(accountInput);
        form.addView(accountInputLayout);

        LinearLayout passwordInputLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground, 0, MATCH_PARENT, 40, 10, 0, 10, 10);
        passwordInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        passwordInputLayout.addView(BankPaymentView.createImageView(context,  IconResLock.image, 20, 27, 0, 0, 10, 0));
        passwordInput = BankPaymentView.createEditText(context, Strings.passwordHint[AppUtils.language], MATCH_PARENT, MATCH_PARENT, 14,
                0, 0, 10, 0, ColorRes.textColor);
        passwordInput.setSingleLine();
        // The password input type keeps keyboards from suggesting, learning or showing the
        // password; the transformation masks the characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Set after setInputType, so this transformation is the one in effect on the field.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        passwordInputLayout.addView(passwordInput);

        form.addView(passwordInputLayout);

        // AccountFragment attaches LoginClickListener to this button in onCreateView.
        submitButton = BankPaymentView.createButton(context, Strings.loginLabel[AppUtils.language], MATCH_PARENT, 40, 10, 0, 10, 10,
                -1, ColorRes.buttonColor);
        form.addView(submitButton);

        // The footer is added to root, not to form, so it is not among the form's rows.
        LinearLayout footer = BankPaymentView.createFooterLayout(context);
        root.addView(footer);
    }
}
