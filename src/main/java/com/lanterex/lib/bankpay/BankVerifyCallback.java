/*
 * Handles the reply to a bank verification request from BankTransferFragment. It re-enables that
 * fragment's views and closes its dialog. Then, if the fragment is still attached, it shows the
 * error text for a negative response code, or swaps the fragment's container to a
 * BankConfirmFragment.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.model.ResponseVerifyPayByBank;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.socket.Callback;
import com.lanterex.ui.BankPaymentView;

final class BankVerifyCallback implements Callback {
    private BankTransferFragment fragment;
    private final String account;

    BankVerifyCallback(BankTransferFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final void onSuccess(Object resp) {
        ResponseVerifyPayByBank obj = (ResponseVerifyPayByBank) resp;

        AppUtils.setViewEnabled(true, fragment.views.root);
        AppUtils.dismissDialog(fragment.progressDialog);
        if (fragment.getActivity() != null) {
            // Every branch of the switch returns, so a negative code never reaches the navigation
            // below; a language value other than 0 or 1 shows no message.
            if (obj.getResponseCode() < 0)
                // Show the description matching the selected language
                switch (AppUtils.language) {
                    case 0:
                        BankPaymentView.showToast(fragment.getActivity(), obj.getDesc());
                        return;
                    case 1:
                        BankPaymentView.showToast(fragment.getActivity(), obj.getDescEnglish());
                        return;
                    default:
                        return;
                }

            String merchantTransCode = obj.getMerchantTransCode();
            String transactionsTempID = obj.getTransactionsTempID();
            String bankAccountID = obj.getBankAccountID();

            // The account passed to the constructor goes into the confirm screen together with the
            // transaction code, temp id and bank account id from the response.
            AppUtils.replaceFragment(fragment.container, BankConfirmFragment.newInstance(account, merchantTransCode, transactionsTempID, bankAccountID), fragment.getActivity());
        }
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissDialog(fragment.progressDialog);
        BankPaymentView.showToast(fragment.getActivity(), Strings.connectionError[AppUtils.language]);
        AppUtils.setViewEnabled(true, fragment.views.root);
    }
}
