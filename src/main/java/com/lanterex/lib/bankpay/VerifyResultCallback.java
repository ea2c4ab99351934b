/*
 * Receives the verification reply for BankVerifyFragment. Both success and failure dismiss the
 * progress dialog and re-enable the form. A negative response code shows the server's message in
 * the current language. Any other code moves on to the confirmation step, taking the server's
 * transaction identifiers with it.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class VerifyResultCallback implements Callback {

    private BankVerifyFragment fragment;
    /**
     * The encrypted PIN from the click listener, kept only to hand on to the confirmation
     * fragment.
     */
    private final String userPassword;
    VerifyResultCallback(BankVerifyFragment fragment, String userPassword) {
            this.fragment = fragment;
            this.userPassword = userPassword;
    }
    @Override
    public void onSuccess(Object o) {
        ResponseVerifyPayByBank res = (ResponseVerifyPayByBank) o;
        AppUtils.setViewEnabled(true, fragment.verifyLayout.rootLayout);
        AppUtils.dismissDialog(fragment.progressDialog);
        // Stops once the fragment is detached, since the steps below need its activity.
        if (fragment.getActivity() == null) return;

        // The message is chosen by language; a language other than 0 or 1 shows nothing but still
        // stops here.
        if (res.getResponseCode() < 0) {
            switch (AppUtils.language) {
            case 0:
                BankPaymentView.showToast(fragment.getActivity(),
                        res.getDesc());
                break;
            case 1:
                BankPaymentView.showToast(fragment.getActivity(),
                        res.getDescEnglish());
                break;
            }
            return;
        }

        String merchantTransCode = res.getMerchantTransCode();
        String transactionsTempID = res.getTransactionsTempID();
        String bankAccountID = res.getBankAccountID();
        // The three identifiers from the reply go to BankPayConfirmFragment, which takes this
        // fragment's place inside rootFrame.
        AppUtils.replaceFragment(fragment.rootFrame,
                BankPayConfirmFragment.newInstance(userPassword, merchantTransCode, transactionsTempID, bankAccountID),
                fragment.getActivity());
    }
    @Override
    public void onFailure() {

        // Restores the dialog and the form so the user can retry after a connection error.
        AppUtils.dismissDialog(fragment.progressDialog);
        BankPaymentView.showToast(fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true,fragment.verifyLayout.rootLayout);

    }
}
