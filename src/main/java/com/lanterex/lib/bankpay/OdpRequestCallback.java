/*
 * Receives the result of an ODP code request made by an OtpFragment. It always re-enables the form
 * and closes the progress dialog first. Then, only while the fragment still has an activity, it
 * reacts to the ResponseODP. For a non-negative response code the outcome depends on
 * OtpFragment.otpType, so that static must be set before the response arrives. A negative code
 * shows the server's description in the current language.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.model.ResponseODP;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class OdpRequestCallback implements Callback {
    private OtpFragment owner;

    OdpRequestCallback(OtpFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response) {
        ResponseODP odpResp = (ResponseODP)response;
        AppUtils.setViewEnabled(true, this.owner.formLayout.root);
        AppUtils.dismissDialog(this.owner.progressDialog);

        if (this.owner.getActivity() != null) {
            if (odpResp.getResponseCode() >= 0) {
                // Type 200 writes the returned secure code into codeText and toasts. Type 201 only
                // toasts. Any other type shows nothing.
                if(OtpFragment.otpType == 200) {

                    String securityCode = odpResp.getSecureCode();
                    this.owner.formLayout.codeText.setText(securityCode);
                    BankPaymentView.showToast(this.owner.getActivity(), Strings.odpCodeReceived[AppUtils.language]);

                } else if(OtpFragment.otpType == 201) {
                    BankPaymentView.showToast(this.owner.getActivity(), Strings.odpCodeChanged[AppUtils.language]);
                }
            } else {

                // Language 0 shows getDesc and language 1 shows getDescEnglish; any other value
                // shows no message.
                switch (AppUtils.language) {
                    case 0 :
                        BankPaymentView.showToast(this.owner.getActivity(), odpResp.getDesc());
                        break;

                    case 1 :
                        BankPaymentView.showToast(this.owner.getActivity(), odpResp.getDescEnglish());
                        break;
                }
            }
        }
    }

    @Override
    public final void onFailure() {
        // Restores the same UI state as onSuccess after a transport failure, with a generic
        // connection-error toast.
        AppUtils.dismissDialog(this.owner.progressDialog);
        BankPaymentView.showToast(this.owner.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, this.owner.formLayout.root);
    }
}
