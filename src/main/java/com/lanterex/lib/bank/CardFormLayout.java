package com.lanterex.lib.bank;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.icons.IconResArrow;
import com.lanterex.lib.icons.IconResCalendar;
import com.lanterex.lib.icons.IconResCard;
import com.lanterex.lib.icons.IconResPhone;
import com.lanterex.lib.icons.IconResSecondary;
import com.lanterex.lib.icons.IconResSms;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

public final class CardFormLayout {
    public Button submitButton;
    public ImageView logoView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView cardHolderView;
    public TextView phoneView;
    public TextView cardNumberView;
    public EditText passwordInput;
    public TextView dateView;
    public TextView paymentTypeView;
    public LinearLayout rootLayout;
    private LinearLayout contentLayout;
    private LinearLayout dateRow;
    private LinearLayout paymentTypeRow;

    public CardFormLayout(Context context) {
        this.rootLayout = BankPaymentView.createRootLayout(context);
        this.rootLayout.setBackgroundColor(-1);
        this.contentLayout = BankPaymentView.createScrollableSection(context, this.rootLayout);

        LinearLayout headerRow = BankPaymentView.createRowLayout(context, -1, 20, 10, 10);
        LinearLayout logoWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -2, -1, 0, 0, 0, 0);
        logoWrap.setGravity(16);
        this.logoView = BankPaymentView.createImageView(context, IconResSecondary.image, 67, 50, 0, 0, 0, 0);
        logoWrap.addView(this.logoView);
        headerRow.addView(logoWrap);

        LinearLayout titleWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -2, -1, 0, 0, 10, 0);
        titleWrap.setGravity(16);
        LinearLayout titleRow = BankPaymentView.createLinearLayout(context, 0,
                0, -2, -2, 0, 0, 0, 0);
        titleWrap.addView(titleRow);
        this.titleView = BankPaymentView.createTextView(context, Strings.title[AppUtils.language],
                -2, -2, 12, 0, 0, 0, 0, ColorRes.titleColor);
        this.titleView.setTypeface(null, Typeface.BOLD);
        titleRow.addView(this.titleView);

        LinearLayout subtitleWrap = BankPaymentView.createLinearLayout(context, 0,
                0, -2, -2, 3, 0, 0, 0);
        titleWrap.addView(subtitleWrap);
        this.subtitleView = BankPaymentView.createTextView(context, Strings.subtitleText[AppUtils.language],
                -2, -2, 12, 0, 0, 0, 0, ColorRes.subtitleColor);
        subtitleWrap.addView(this.subtitleView);
        headerRow.addView(titleWrap);
        this.contentLayout.addView(headerRow);

        LinearLayout cardHolderLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 20, 0, 10, 10);
        cardHolderLayout.setGravity(16);
        ImageView cardHolderIcon = BankPaymentView.createImageView(context, IconResCard.image, 20, 16, 0, 0, 10, 0);
        this.cardHolderView = BankPaymentView.createEditText(context, Strings.cardHolderHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.cardHolderView.setGravity(16);
        cardHolderLayout.addView(cardHolderIcon);
        cardHolderLayout.addView(this.cardHolderView);
        this.contentLayout.addView(cardHolderLayout);

        LinearLayout phoneLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        phoneLayout.setGravity(16);
        ImageView phoneIcon = BankPaymentView.createImageView(context, IconResCalendar.image, 20, 20, 0, 0, 10, 0);
        this.phoneView = BankPaymentView.createEditText(context, Strings.phoneHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        phoneLayout.addView(phoneIcon);
        phoneLayout.addView(this.phoneView);
        this.contentLayout.addView(phoneLayout);

        LinearLayout cardNumberLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        cardNumberLayout.setGravity(16);
        ImageView cardNumberIcon = BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0);
        this.cardNumberView = BankPaymentView.createEditText(context, Strings.cardNumberHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        cardNumberLayout.addView(cardNumberIcon);
        cardNumberLayout.addView(this.cardNumberView);
        this.contentLayout.addView(cardNumberLayout);

        this.dateRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        this.dateRow.setGravity(16);
        ImageView dateIcon = BankPaymentView.createImageView(context, IconResPhone.image, 20, 20, 0, 0, 10, 0);
        this.dateRow.addView(dateIcon);
        this.dateView = BankPaymentView.createTextView(context, Strings.monthYearHint[AppUtils.language],
                -2, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.dateView.setGravity(16);
        this.dateRow.addView(this.dateView);
        LinearLayout dateArrowWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -1, -1, 0, 0, 0, 10);
        dateArrowWrap.setGravity(21);
        ImageView dateArrow = BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0);
        dateArrowWrap.addView(dateArrow);
        this.dateRow.addView(dateArrowWrap);
        this.contentLayout.addView(this.dateRow);

        this.paymentTypeRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        this.paymentTypeRow.setGravity(16);
        ImageView paymentTypeIcon = BankPaymentView.createImageView(context, IconResSms.image, 20, 20, 0, 0, 10, 0);
        this.paymentTypeRow.addView(paymentTypeIcon);
        this.paymentTypeView = BankPaymentView.createTextView(context, "SMS",
                -2, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.paymentTypeView.setGravity(16);
        this.paymentTypeRow.addView(this.paymentTypeView);
        LinearLayout paymentTypeArrowWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -1, -1, 0, 0, 0, 10);
        paymentTypeArrowWrap.setGravity(21);
        ImageView paymentTypeArrow = BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0);
        paymentTypeArrowWrap.addView(paymentTypeArrow);
        this.paymentTypeRow.addView(paymentTypeArrowWrap);
        this.contentLayout.addView(this.paymentTypeRow);

        LinearLayout passwordLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        passwordLayout.setGravity(16);
        ImageView passwordIcon = BankPaymentView.createImageView(context, IconResSms.image, 20, 20, 0, 0, 10, 0);
        this.passwordInput = BankPaymentView.createEditText(context, Strings.passwordHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.passwordInput.setSingleLine();
        this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordLayout.addView(passwordIcon);
        passwordLayout.addView(this.passwordInput);
        this.contentLayout.addView(passwordLayout);

        this.submitButton = BankPaymentView.createButton(context, Strings.submitLabel[AppUtils.language],
                -1, 40, 10, 0, 10, 10, -1, ColorRes.buttonColor);
        this.contentLayout.addView(this.submitButton);

        LinearLayout footer = BankPaymentView.createFooterLayout(context);
        this.rootLayout.addView(footer);
    }
}
