package com.lanterex.lib.bank;

import android.view.View;

import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

/**
 * Sends the filled card form to be verified: the phone number as the account, the card number,
 * holder and type as the bank account, and the password.
 */
final class PaySubmitClickListener implements View.OnClickListener 
{
	private PaymentFragment fragment;
	
	PaySubmitClickListener(PaymentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) 
	{
		String phone = AppUtils.normalizeInput(this.fragment.layout.phoneInput.getText().toString().trim());
		String cardNumber = AppUtils.normalizeInput(this.fragment.layout.cardNumberInput.getText().toString());
		String cardHolder = this.fragment.layout.nameInput.getText().toString().trim();
		String password = this.fragment.layout.passwordInput.getText().toString();
		if(phone.equals("") || cardNumber.equals("") || cardHolder.equals("") || password.equals("")) 
		{
			BankPaymentView.showToast(this.fragment.getActivity(), Strings.emptyFieldsMessage[AppUtils.language]);
			return;
		}
		
		String requestId = AppUtils.generateRequestId();
		ResponseOrder order = AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
		String sign = AppUtils.signData(requestId + order.getAmount() + AppUtils.merchantCode + cardNumber);
		this.fragment.startPayment(requestId, order.getWebSiteID(), AppUtils.merchantCode, order.getAmount(), AppUtils.currentBankId, phone, 
				order.getDescription(), order.getUsernamePGSaler(), order.getOrderCode(), cardNumber, cardHolder, this.fragment.cardType, password, 
				Strings.paymentTypeOptions[0], sign, "");
	}
}
