/*
 * Builds, in code, a white screen with a header row above a transparent frame that immediately
 * hosts a new PaymentFragment. The header has a bank icon on the left and account and amount text
 * on the right. Both text views start with label strings from Strings, indexed by
 * AppUtils.language. They are public so ConfirmFragment can overwrite them with the real account
 * number and amount. The finished tree is exposed through root.
 */
package com.lanterex.lib.bankpay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanterex.lib.icons.IconResSecondary;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class ConfirmView {
    public LinearLayout root;
    private FrameLayout contentFrame;
    public TextView accountNumber;
    public TextView amountText;

    public ConfirmView(Context context, FragmentActivity activity) {
        this.root = BankPaymentView.createRootLayout(context);
        this.root.setBackgroundColor(Color.WHITE);

        LinearLayout headerSection = BankPaymentView.createRowLayout(context, LinearLayout.LayoutParams.MATCH_PARENT, 20, 10, 10);

        LinearLayout leftSection = BankPaymentView.createLinearLayout(context, 0, 1, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
        leftSection.setGravity(Gravity.CENTER_VERTICAL);

        ImageView bankIcon = BankPaymentView.createImageView(context, IconResSecondary.image, 40, 40, 0, 0, 0, 0);
        leftSection.addView(bankIcon);
        headerSection.addView(leftSection);

        LinearLayout rightSection = BankPaymentView.createLinearLayout(context, 0, 1, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 10, 0);
        rightSection.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout accountRow = BankPaymentView.createLinearLayout(context, 0, 0, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        rightSection.addView(accountRow);

        // Starts with the account label for the current language; ConfirmFragment replaces it with
        // the formatted account number right after construction.
        this.accountNumber = BankPaymentView.createTextView(context, Strings.accountLabel[AppUtils.language], LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 12, 0, 0, 0, 0, ColorRes.accentColor);
        this.accountNumber.setTypeface(null, Typeface.BOLD);
        accountRow.addView(this.accountNumber);

        LinearLayout amountRow = BankPaymentView.createLinearLayout(context, 0, 0, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3, 0, 0, 0);
        rightSection.addView(amountRow);

        // Likewise holds a label until ConfirmFragment writes the formatted amount into it.
        this.amountText = BankPaymentView.createTextView(context, Strings.amountHint[AppUtils.language], LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 12, 0, 0, 0, 0, ColorRes.amountColor);
        amountRow.addView(this.amountText);
        headerSection.addView(rightSection);

        this.root.addView(headerSection);

        LinearLayout contentSection = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentSection.setLayoutParams(contentParams);
        contentSection.setBackgroundColor(Color.TRANSPARENT);

        this.contentFrame = new FrameLayout(context);
        this.contentFrame.setBackgroundColor(Color.TRANSPARENT);
        // Gives the frame an id, which an Android fragment transaction uses to find its container
        // view. PaymentFragment, placed here below, keeps this frame as its container and later
        // swaps other screens into it.
        this.contentFrame.setId(5);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.contentFrame.setLayoutParams(frameParams);
        contentSection.addView(this.contentFrame);

        // Every ConfirmView that is constructed creates a fresh PaymentFragment and places it in
        // contentFrame, with activity as the host.
        AppUtils.replaceFragment(this.contentFrame, new PaymentFragment(), activity);
        this.root.addView(contentSection);
    }
}
