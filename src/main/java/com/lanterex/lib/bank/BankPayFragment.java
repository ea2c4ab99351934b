package com.lanterex.lib.bank;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.SpacingTextWatcher;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

import java.lang.reflect.Field;
import java.util.Calendar;

public final class BankPayFragment extends Fragment {
    OtpFormLayout views;
    FrameLayout container;
    private ImageLoader imageLoader;
    String paymentType;
    String imageUrl;
    ProgressDialog progressDialog;
    String title;

    public BankPayFragment() {
        paymentType = Strings.paymentTypeOptions[0];
    }

    final DatePickerDialog createDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        DatePickerDialog dialog = new DatePickerDialog(this.getActivity(), new DatePickerCallback(this), year, month, day);
        // Hide the day spinner through reflection so only month and year can be picked
        try {
            Field[] dialogFields = dialog.getClass().getDeclaredFields();
            int dialogFieldCount = dialogFields.length;

            for (int index = 0; index < dialogFieldCount; ++index) {
                Field dialogField = dialogFields[index];
                if (dialogField.getName().equals("mDatePicker")) {
                    dialogField.setAccessible(true);
                    DatePicker picker = (DatePicker) dialogField.get(dialog);
                    Field[] pickerFields = dialogField.getType().getDeclaredFields();
                    int pickerFieldCount = pickerFields.length;

                    for (int pickerIndex = 0; pickerIndex < pickerFieldCount; ++pickerIndex) {
                        Field pickerField = pickerFields[pickerIndex];
                        Log.i("test", pickerField.getName());
                        if ("mDaySpinner".equals(pickerField.getName())) {
                            pickerField.setAccessible(true);
                            Object daySpinner = pickerField.get(picker);
                            ((View) daySpinner).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return dialog;
    }

    public final void verifyPayByBank(final String requestId, final int webSiteId, final String merchantCode, final int amount, final int bankId, final String account, final String description, final String usernamePGSaler, final String orderCode, final String bankAccount, final String bankAccountName, final String bankCode, final String password, final String paymentType, final String sign, final String openDate) {
        this.progressDialog = ProgressDialog.show(this.getActivity(), "", Strings.processing[AppUtils.language], true);
        AppUtils.setViewEnabled(false, this.views.rootLayout);
        String request = RequestBuilder.buildVerifyPayByBankRequest(requestId, webSiteId, merchantCode, amount, bankId, account, description, usernamePGSaler, orderCode, bankAccount, bankAccountName, bankCode, password, paymentType, sign, openDate);
        (new SocketRequestTask(this.getActivity(), ResponseVerifyPayByBank.class, true, new VerifyPayCallback(this, account, bankCode, bankAccountName, bankAccount, paymentType, openDate))).execute(new String[]{request});
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.setupKeyboard(this.getActivity(), this.views.rootLayout);
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Bundle arguments = this.getArguments();
        this.title = arguments.getString(AppUtils.KEY_BANK_NAME);
        this.imageUrl = arguments.getString(AppUtils.KEY_LOGO_GRID);
        this.views.titleView.setText(this.title);
        this.imageLoader.displayImage(this.imageUrl, this.views.logoView);
        this.views.phoneInput.addTextChangedListener(new SpacingTextWatcher(this.getActivity(), this.views.phoneInput, " ", 4, 7));
        this.views.cardNumberInput.addTextChangedListener(new SpacingTextWatcher(this.getActivity(), this.views.cardNumberInput, " ", 4, 8));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.views = new OtpFormLayout(this.getActivity());
        this.container = (FrameLayout) group;
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.getActivity().getApplicationContext()));
        this.views.dateRow.setOnClickListener(new DateDialogClickListener(this));
        this.views.paymentTypeRow.setOnClickListener(new PaymentTypeClickListener(this));
        this.views.submitButton.setOnClickListener(new SubmitClickListener(this));
        return this.views.rootLayout;
    }
}
