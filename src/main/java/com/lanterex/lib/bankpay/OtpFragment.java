/*
 * Shows the one-time code screen of the payment flow and sends its two requests. newInstance
 * stores the code type and value in static fields. onCreateView then loads the saved account and
 * order, builds an OdpFormView, adjusts it for that type, and wires three click listeners that
 * call back into this fragment. sendOtp requests a code and submitPayment sends the payment, each
 * with its own callback class. Both show a progress dialog and disable the form, and both need
 * onCreateView to have run because they use formLayout.root.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.ResponseODP;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayByPayGate;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class OtpFragment extends Fragment {
    /**
     * Chooses the progress message in sendOtp; it stays true unless the view was built with
     * otpType 200.
     */
    private boolean smsMode = true;

    /**
     * The instance newInstance made last. Each call makes a new one and overwrites the static
     * otpType and otpValue, so the last call wins.
     */
    private static OtpFragment instance;

    private static String otpValue;
    public static int otpType;


    AccountModel account;
    ResponseOrder order;
    OdpFormView formLayout;

    ProgressDialog  progressDialog;
    FrameLayout container;

    public static OtpFragment newInstance(int otpType, String otpValue) {
        instance = new OtpFragment();

        OtpFragment.otpType = otpType;
        OtpFragment.otpValue = otpValue;

        return instance;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads back the account AccountLoadCallback saved under KEY_ACC_MODEL, along with the
        // order stored under KEY_ORDER_MODEL.
        account = AppUtils.loadAccountModel(this.getActivity(), "KEY_ACC_MODEL");
        order = AppUtils.loadOrderModel(this.getActivity(), "KEY_ORDER_MODEL");

        formLayout = new OdpFormView(this.getActivity());
        this.container = (FrameLayout) container;
        

        // The static otpType from the latest newInstance call picks the form variant. Types 1 and
        // 201 switch the input to digits, and 1 also hides codeText. Type 200 shows otpValue in
        // codeText and keeps the default input type. Type 201 hides amountRow. Any other value
        // leaves the form as built and smsMode unchanged.
        switch (otpType) {
            case 1:
                formLayout.odpInput.setHint("ODP SMS");
                formLayout.odpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                formLayout.codeText.setVisibility(View.GONE);
                formLayout.changeCodeText.setText(Strings.otpSmsActionLabel[AppUtils.language]);
                smsMode = true;
                break;
            case 200:
                formLayout.odpInput.setHint(Strings.otpCodeHint[AppUtils.language]);
                formLayout.changeCodeText.setText(Strings.otpCodeActionLabel[AppUtils.language]);
                formLayout.codeText.setText(otpValue);

                smsMode = false;
                break;
            case 201:
                formLayout.odpInput.setHint("OTP APP");
                formLayout.odpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                formLayout.amountRow.setVisibility(View.GONE);

                smsMode = true;
                break;
        }

        Log.d("OTP TYPE", String.valueOf(otpType));

        formLayout.header.setOnClickListener(new OtpHeaderClickListener(this));
        formLayout.submitButton.setOnClickListener(new OtpSubmitClickListener(this));
        formLayout.changeCodeText.setOnClickListener(new ChangeCodeClickListener(this));

        return formLayout.root;
    }

    /**
     * odpType is passed straight to RequestBuilder; it is separate from the static otpType, which
     * this method does not read.
     */
    public final void sendOtp(int odpType) {
        progressDialog = ProgressDialog.show(this.getActivity(), "",
                smsMode ? Strings.otpSmsProgress[AppUtils.language] : Strings.otpCodeProgress[AppUtils.language], true);
        AppUtils.setViewEnabled(false, formLayout.root);

        String rawRequest = RequestBuilder.buildOdpRequest(odpType);

        new SocketRequestTask<>(getActivity(), ResponseODP.class, true, new OdpRequestCallback(this)).execute(new String[]{rawRequest});
    }

    public final void submitPayment(int accountID, String orderCode, String payCode, String srcAgent, int paymentType,
                                    String ipAddress, String Note, String requestTime, String okArgument, int distance, int otpType){
        progressDialog = ProgressDialog.show(this.getActivity(), "", Strings.processing[AppUtils.language], true);
        AppUtils.setViewEnabled(false, formLayout.root);

        // The argument order matches RequestBuilder.buildPayByPayGateRequest. The otpType
        // parameter shadows the static field, so the request carries the value the caller passes,
        // not the one set by newInstance.
        String rawRequest = RequestBuilder.buildPayByPayGateRequest(accountID, orderCode, payCode, srcAgent, paymentType, ipAddress, Note, requestTime, okArgument, distance, otpType);

        new SocketRequestTask<>(getActivity(), ResponsePayByPayGate.class, true, new PayGateCallback(this)).execute(new String[]{rawRequest});
    }
}
