/*
 * Shows the payment form and starts a pay-gate request. onCreateView loads the stored account and
 * order, builds PaymentFormView, and wires its submit button and header. startPayment sends the
 * request through a socket task, and the result goes to PaymentFragmentGateCallback. The
 * package-private fields are shared with that callback and with the dialog listeners, which read
 * container, formView and progressDialog.
 */
package com.lanterex.lib.bankpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayByPayGate;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.socket.SocketRequestTask;

public final class PaymentFragment extends Fragment {

    PaymentFormView formView;

    AccountModel account;
    ResponseOrder order;
    FrameLayout container;
    ProgressDialog progressDialog;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.account = AppUtils.loadAccountModel(this.getActivity(), "KEY_ACC_MODEL");
        this.order = AppUtils.loadOrderModel(this.getActivity(), "KEY_ORDER_MODEL");
        this.formView = new PaymentFormView(this.getActivity());
        // The parent must be a FrameLayout or this cast throws. It is kept so the dialog listeners
        // and the gate callback can replace this screen in the same parent.
        this.container = (FrameLayout)container;

        this.formView.submitButton.setOnClickListener(new PaymentSubmitListener(this));
        this.formView.header.setOnClickListener(new PaymentMethodClickListener(this));

        return this.formView.root;
    }

    /**
     * Assigns progressDialog and disables the form before the task starts, so the callback can
     * dismiss the dialog and re-enable the form when the response arrives.
     */
    public final void startPayment(int websiteId, String userEmail, String orderCode,
                                   String accountNumber, int serviceId, String securityCode, String userAddress,String crossUrl) {
        this.progressDialog = ProgressDialog.show(this.getActivity(), "", Strings.processing[AppUtils.language], true);

        AppUtils.setViewEnabled(false, this.formView.root);

        // All eight arguments go into the request string, and the task parses the reply as
        // ResponsePayByPayGate.
        String request = RequestBuilder.buildPayGateRequest(
                websiteId, userEmail, orderCode, accountNumber, serviceId, securityCode, userAddress, crossUrl);

        new SocketRequestTask<>(
                this.getActivity(),
                ResponsePayByPayGate.class,
                true,
                new PaymentFragmentGateCallback(this)
        ).execute(new String[]{request});

    }
}
