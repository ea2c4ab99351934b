/*
 * Handles the submit button of BankVerifyFragment. It reads the trimmed PIN and encrypts it with
 * Crypto when it is non-empty. It then builds the signature input and, if a PIN was entered, calls
 * sendVerifyRequest with the values the fragment stored in onActivityCreated.
 */
package com.lanterex.lib.bankpay;

import android.view.View;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.Crypto;
import com.lanterex.ui.BankPaymentView;

final class VerifyClickListener implements View.OnClickListener {

    private BankVerifyFragment fragment;

    VerifyClickListener(BankVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String requestId = AppUtils.generateRequestId();
        String paymentType = Strings.paymentTypeOptions[0];
        // Trimmed first, so a PIN of only spaces counts as empty.
        String userPassword = fragment.verifyLayout.pinInput.getText().toString().trim();
        try {
            if (!userPassword.equals("")) {
                Crypto crypto = new Crypto();
                userPassword = crypto.encrypt(userPassword, "YOUR_ENCRYPTION_KEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parts are joined with no separators. For example, request id "R1", amount 50000,
        // merchant "M" and account "123" give "R150000M123".
        String signString =
                requestId + fragment.amount +
                        AppUtils.merchantCode + fragment.bankAccountNumber;
        // Encryption only runs on a non-empty PIN, so an empty one is still empty here and ends
        // with a toast before any request is sent.
        if (userPassword.equals("")) {
            BankPaymentView.showToast(fragment.getActivity(),
                    Strings.emptyPasswordMessage[AppUtils.language]);
            return;
        }

        // The open date is always sent as an empty string from this step.
        fragment.sendVerifyRequest(requestId,
                fragment.websiteId, fragment.merchantCode, fragment.amount, fragment.bankId,
                fragment.accountNumber, fragment.description, fragment.sellerUsername,
                fragment.orderCode, fragment.bankAccountNumber, fragment.bankAccountName,
                fragment.bankCode, userPassword, paymentType, AppUtils.signData(signString), "");
    }
}
