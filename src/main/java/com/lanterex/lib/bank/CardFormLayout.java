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
    public TextView cardNumberView;
    public TextView expiryView;
    public TextView cvvView;
    public EditText passwordInput;
    public TextView phoneLabelView;
    public TextView smsLabelView;
    public LinearLayout rootLayout;
    private LinearLayout contentLayout;
    private LinearLayout phoneRow;
    private LinearLayout smsRow;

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

        LinearLayout cardNumberLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 20, 0, 10, 10);
        cardNumberLayout.setGravity(16);
        ImageView cardIcon = BankPaymentView.createImageView(context, IconResCard.image, 20, 16, 0, 0, 10, 0);
        this.cardNumberView = BankPaymentView.createEditText(context, Strings.numberHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.cardNumberView.setGravity(16);
        cardNumberLayout.addView(cardIcon);
        cardNumberLayout.addView(this.cardNumberView);
        this.contentLayout.addView(cardNumberLayout);

        LinearLayout expiryLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        expiryLayout.setGravity(16);
        ImageView expiryIcon = BankPaymentView.createImageView(context, IconResCalendar.image, 20, 20, 0, 0, 10, 0);
        this.expiryView = BankPaymentView.createEditText(context, Strings.secondaryHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        expiryLayout.addView(expiryIcon);
        expiryLayout.addView(this.expiryView);
        this.contentLayout.addView(expiryLayout);

        LinearLayout cvvLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        cvvLayout.setGravity(16);
        ImageView cvvIcon = BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0);
        this.cvvView = BankPaymentView.createEditText(context, Strings.thirdHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        cvvLayout.addView(cvvIcon);
        cvvLayout.addView(this.cvvView);
        this.contentLayout.addView(cvvLayout);

        this.phoneRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        this.phoneRow.setGravity(16);
        ImageView phoneIcon = BankPaymentView.createImageView(context, IconResPhone.image, 20, 20, 0, 0, 10, 0);
        this.phoneRow.addView(phoneIcon);
        this.phoneLabelView = BankPaymentView.createTextView(context, Strings.phoneHint[AppUtils.language],
                -2, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.phoneLabelView.setGravity(16);
        this.phoneRow.addView(this.phoneLabelView);
        LinearLayout phoneArrowWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -1, -1, 0, 0, 0, 10);
        phoneArrowWrap.setGravity(21);
        ImageView phoneArrow = BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0);
        phoneArrowWrap.addView(phoneArrow);
        this.phoneRow.addView(phoneArrowWrap);
        this.contentLayout.addView(this.phoneRow);

        this.smsRow = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        this.smsRow.setGravity(16);
        ImageView smsIcon = BankPaymentView.createImageView(context, IconResSms.image, 20, 20, 0, 0, 10, 0);
        this.smsRow.addView(smsIcon);
        this.smsLabelView = BankPaymentView.createTextView(context, "SMS",
                -2, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.smsLabelView.setGravity(16);
        this.smsRow.addView(this.smsLabelView);
        LinearLayout smsArrowWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -1, -1, 0, 0, 0, 10);
        smsArrowWrap.setGravity(21);
        ImageView smsArrow = BankPaymentView.createImageView(context, IconResArrow.image, 15, 9, 0, 0, 0, 0);
        smsArrowWrap.addView(smsArrow);
        this.smsRow.addView(smsArrowWrap);
        this.contentLayout.addView(this.smsRow);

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
