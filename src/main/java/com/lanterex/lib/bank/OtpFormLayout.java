package com.lanterex.lib.bank;

import android.content.Context;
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

public final class OtpFormLayout {
    public Button submitButton;
    public ImageView logoView;
    public TextView titleView;
    public EditText amountInput;
    public EditText otpInput;
    public EditText pinInput;
    public LinearLayout phoneRow;
    public LinearLayout smsRow;
    public TextView phoneLabelView;
    public TextView smsLabelView;
    public LinearLayout rootLayout;
    private LinearLayout contentLayout;

    public OtpFormLayout(Context context) {
        this.rootLayout = BankPaymentView.createRootLayout(context);
        this.rootLayout.setBackgroundColor(-1);
        this.contentLayout = BankPaymentView.createScrollableSection(context, this.rootLayout);
        LinearLayout headerLayout = BankPaymentView.createRowLayout(context, -1, 20, 10, 10);
        LinearLayout logoWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -2, -1, 0, 0, 0, 0);
        logoWrap.setGravity(16);
        this.logoView = BankPaymentView.createImageView(context, IconResSecondary.image, 67, 50, 0, 0, 0, 0);
        logoWrap.addView(this.logoView);
        headerLayout.addView(logoWrap);
        LinearLayout titleWrap = BankPaymentView.createLinearLayout(context, 0,
                1, -2, -1, 0, 0, 10, 0);
        titleWrap.setGravity(16);
        LinearLayout titleRow = BankPaymentView.createLinearLayout(context, 0,
                0, -2, -2, 0, 0, 0, 0);
        titleWrap.addView(titleRow);
        this.titleView = BankPaymentView.createTextView(context, Strings.title[AppUtils.language],
                -2, -2, 12, 0, 0, 0, 0, ColorRes.titleColor);
        this.titleView.setTypeface(null, 1);
        titleRow.addView(this.titleView);
        LinearLayout subtitleWrap = BankPaymentView.createLinearLayout(context, 0,
                0, -2, -2, 3, 0, 0, 0);
        titleWrap.addView(subtitleWrap);
        TextView subtitleView = BankPaymentView.createTextView(context, Strings.subtitleText[AppUtils.language],
                -2, -2, 12, 0, 0, 0, 0, ColorRes.subtitleColor);
        subtitleWrap.addView(subtitleView);
        headerLayout.addView(titleWrap);
        this.contentLayout.addView(headerLayout);
        LinearLayout amountLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 20, 0, 10, 10);
        amountLayout.setGravity(16);
        ImageView amountIcon = BankPaymentView.createImageView(context, IconResCard.image, 20, 16, 0, 0, 10, 0);
        this.amountInput = BankPaymentView.createEditText(context, Strings.numberHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.amountInput.setGravity(16);
        this.amountInput.setSingleLine();
        amountLayout.addView(amountIcon);
        amountLayout.addView(this.amountInput);
        this.contentLayout.addView(amountLayout);
        LinearLayout otpLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        otpLayout.setGravity(16);
        ImageView otpIcon = BankPaymentView.createImageView(context, IconResCalendar.image, 20, 20, 0, 0, 10, 0);
        this.otpInput = BankPaymentView.createEditText(context, Strings.secondaryHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.otpInput.setInputType(3);
        this.otpInput.setSingleLine();
        otpLayout.addView(otpIcon);
        otpLayout.addView(this.otpInput);
        this.contentLayout.addView(otpLayout);
        LinearLayout pinLayout = BankPaymentView.createLinearLayout(context, ColorRes.rowBackground,
                0, -1, 40, 10, 0, 10, 10);
        pinLayout.setGravity(16);
        ImageView pinIcon = BankPaymentView.createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0);
        this.pinInput = BankPaymentView.createEditText(context, Strings.thirdHint[AppUtils.language],
                -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        this.pinInput.setInputType(3);
        this.pinInput.setSingleLine();
        pinLayout.addView(pinIcon);
        pinLayout.addView(this.pinInput);
        this.contentLayout.addView(pinLayout);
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
        this.submitButton = BankPaymentView.createButton(context, Strings.submitLabel[AppUtils.language],
                -1, 40, 10, 0, 10, 10, -1, ColorRes.buttonColor);
        this.contentLayout.addView(this.submitButton);
        LinearLayout footerLayout = BankPaymentView.createFooterLayout(context);
        this.rootLayout.addView(footerLayout);
    }
}
