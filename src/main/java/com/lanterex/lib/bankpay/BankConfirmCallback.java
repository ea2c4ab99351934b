/*
 * Handles the server's reply to a bank payment confirmation sent from BankConfirmFragment. On
 * either outcome it closes the fragment's progress dialog and re-enables its root layout. A
 * negative response code shows the server's description as a toast. Otherwise the stored order
 * becomes a signed CallbackModel, which is passed to the HomeManager payment callback, and both
 * the current activity and HomeActivity are closed.
 */
package com.lanterex.lib.bankpay;

import com.lanterex.lib.home.HomeActivity;
import com.lanterex.lib.home.HomeManager;
import com.lanterex.lib.model.CallbackModel;
import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.model.ResponsePayBankConfirm;

final class BankConfirmCallback implements com.lanterex.socket.Callback {
   private BankConfirmFragment fragment;

   BankConfirmCallback(BankConfirmFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure() {
      // Both the dialog and the layout are reset here so the user can try again after the
      // connection error toast.
      com.lanterex.lib.util.AppUtils.dismissDialog(this.fragment.progressDialog);
      com.lanterex.ui.BankPaymentView.showToast(this.fragment.getActivity(), com.lanterex.lib.res.Strings.connectionError[com.lanterex.lib.util.AppUtils.language]);
      com.lanterex.lib.util.AppUtils.setViewEnabled(true, this.fragment.layout.rootLayout);
   }

   @Override
   public final void onSuccess(Object result) {
      ResponsePayBankConfirm confirm = (ResponsePayBankConfirm)result;
      com.lanterex.lib.util.AppUtils.setViewEnabled(true, this.fragment.layout.rootLayout);
      com.lanterex.lib.util.AppUtils.dismissDialog(this.fragment.progressDialog);
      // If the fragment has been detached there is no activity to toast on or finish, so the reply
      // is dropped.
      if(this.fragment.getActivity() != null) {
         // A negative code marks a rejected confirmation. Language 0 shows getDesc, 1 shows
         // getDescEnglish, and any other language value shows nothing.
         if(confirm.getResponseCode() < 0) {
            // Error message in the selected language
            switch(com.lanterex.lib.util.AppUtils.language) {
            default:
               return;
            case 0:
               com.lanterex.ui.BankPaymentView.showToast(this.fragment.getActivity(), confirm.getDesc());
               return;
            case 1:
               com.lanterex.ui.BankPaymentView.showToast(this.fragment.getActivity(), confirm.getDescEnglish());
               return;
            }
         } else {
            CallbackModel model = new CallbackModel();
            // The order saved under KEY_ORDER_MODEL supplies the code, website id and amount, and
            // status 1 is set because this branch only runs on a successful reply.
            ResponseOrder order = com.lanterex.lib.util.AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
            String orderCode = order.getOrderCode();
            int webSiteId = order.getWebSiteID();
            int amount = order.getAmount();
            model.setOrderCode(orderCode);
            model.setOrderStatus(1);
            // The signed text is orderCode|status|amount|websiteId|key in that fixed order, so an
            // order A1 with amount 50000 on website 7 gives A1|1|50000|7| followed by the key.
            String sign = com.lanterex.lib.util.AppUtils.signData(orderCode + "|" + model.getOrderStatus() + "|" + amount + "|" + webSiteId + "|" + "SIGN_KEY_PLACEHOLDER");
            model.setSign(sign);
            model.setWebsiteId(webSiteId);
            model.setAmount(amount);
            // The payment callback is notified twice, first with the server's description and then
            // with the signed model.
            HomeManager.getInstance().getPaymentCallback().paymentSuccess(confirm.getDesc());
            HomeManager.getInstance().getPaymentCallback().paymentModelSuccess(model);
            com.lanterex.ui.BankPaymentView.showSuccessToast(this.fragment.getActivity(), com.lanterex.lib.res.Strings.paymentSuccess[com.lanterex.lib.util.AppUtils.language]);
            // The hosting activity and the shared HomeActivity instance are both finished, so no
            // payment screen is left open.
            this.fragment.getActivity().finish();
            HomeActivity.instance.finish();
         }
      }

   }
}
