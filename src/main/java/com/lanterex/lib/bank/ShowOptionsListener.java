package com.lanterex.lib.bank;

import android.app.AlertDialog;
import android.view.View;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

/**
 * Opens the card type dialog in the current language.
 */
final class ShowOptionsListener implements View.OnClickListener 
{
	private PaymentFragment fragment;
	
	// Constructor
	ShowOptionsListener(PaymentFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	/**
	 * Listener to listen click event
	 */
	@Override
	public final void onClick(View view) 
	{
		// Get card type
		AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(this.fragment.getActivity());

		// Language 0 uses cardTypeItems and 1 uses cardTypeItemsAlt. Any other value adds no
		// items, leaving only the title and cancel.
		switch(AppUtils.language) 
		{
		case 0:					
			choiceBuilder.setItems(Strings.cardTypeItems, new CardTypeListener(this.fragment));	
			break;
		case 1:
			choiceBuilder.setItems(Strings.cardTypeItemsAlt, new CardTypeAltListener(this.fragment));	
			break;
		}
		
		// Add cancel button
		choiceBuilder.setNegativeButton(Strings.cancelLabel[AppUtils.language], null);
		
		// Set title
		choiceBuilder.setTitle(Strings.chooseCardTypeTitle[AppUtils.language]);
		
		// Create dialog to show then show it
		choiceBuilder.show();
	}
}
