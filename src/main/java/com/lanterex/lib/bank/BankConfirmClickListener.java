package com.lanterex.lib.bank;

import android.view.View;

import com.lanterex.lib.model.ResponseOrder;
import com.lanterex.lib.util.AppUtils;

/**
 * Confirms the verified card payment with the entered OTP and the codes the verify answer gave.
 */
final class BankConfirmClickListener implements View.OnClickListener 
{
	private BankConfirmFragment fragment;
	
	BankConfirmClickListener(BankConfirmFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) 
	{
		String requestId = AppUtils.generateRequestId();
		ResponseOrder order = AppUtils.loadOrderModel(this.fragment.getActivity(), "KEY_ORDER_MODEL");
		String sign = AppUtils.signData(requestId + order.getAmount() + AppUtils.merchantCode + BankConfirmFragment.bankAccountId);
		this.fragment.startConfirm(requestId, AppUtils.merchantCode, order.getWebSiteID(), order.getAmount(), order.getOrderCode(), 
				BankConfirmFragment.merchantTransCode, BankConfirmFragment.transactionTempId, BankConfirmFragment.bankAccountId, 
				this.fragment.views.inputField.getText().toString().trim(), "", order.getDescription(), order.getUsernamePGSaler(), sign);
	}
}
