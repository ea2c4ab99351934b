package com.lanterex.lib.bank;

import android.content.DialogInterface;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

/**
 * Same as CardTypeListener, but labels come from cardTypeItemsAlt. The codes and hints are
 * identical.
 */
final class CardTypeAltListener implements android.content.DialogInterface.OnClickListener
{
	private PaymentFragment fragment;
	
	CardTypeAltListener(PaymentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		// Indexes 0–2 map to "04", "05" and "06". Other indexes return without clearing input or
		// dismissing.
		switch(which) 
		{
		case 0: // Card type 04.
			this.fragment.layout.cardTypeView.setText(Strings.cardTypeItemsAlt[0]);		
			this.fragment.cardType = "04";
			this.fragment.layout.cardNumberInput.setHint(Strings.hintType04[AppUtils.language]);				
			break;
		case 1: // Card type 05.
			this.fragment.layout.cardTypeView.setText(Strings.cardTypeItemsAlt[1]);		
			this.fragment.cardType = "05";
			this.fragment.layout.cardNumberInput.setHint(Strings.hintType05[AppUtils.language]);				
			break;
		case 2: // Card type 06.
			this.fragment.layout.cardTypeView.setText(Strings.cardTypeItemsAlt[2]);
			this.fragment.cardType = "06";
			this.fragment.layout.cardNumberInput.setHint(Strings.hintType06[AppUtils.language]);						
			break;
		default:
			return;
		}
		// Previous input is cleared because the hint now describes a different card type.
		this.fragment.layout.cardNumberInput.setText("");
		
		
		dialog.dismiss();			
	}
}
