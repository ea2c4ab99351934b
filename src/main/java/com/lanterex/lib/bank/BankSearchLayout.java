package com.lanterex.lib.bank;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanterex.lib.icons.IconResPrimary;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.ui.BankPaymentView;

/**
 * Builds the search row (icon plus text input) above a grid. Fields stay public so callers can
 * attach the adapter and a text listener.
 */
public final class BankSearchLayout 
{
	public LinearLayout root;
	public GridView gridView;
	public EditText searchInput;
	
	/**
	 * Constructor
	 * @param context
	 */
	public BankSearchLayout(Context context) 
	{
		// Create root layout
		this.root = BankPaymentView.createRootLayout(context);		
		this.root.setBackgroundColor(Color.TRANSPARENT);
		
		// Create header layout
		LinearLayout rowLayout = BankPaymentView.createRowLayout(context, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0);
		
		LinearLayout searchLayout = BankPaymentView.createLinearLayout(context, LinearLayout.HORIZONTAL, LinearLayout.VERTICAL, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 10, 0);
		searchLayout.setGravity(Gravity.CENTER_VERTICAL);

		ImageView leftView = BankPaymentView.createImageView(context, IconResPrimary.image, 25, 25, 0, 0, 0, 0);
		// AppUtils.language must be a valid index into Strings.searchHint.
		this.searchInput = BankPaymentView.createEditText(context, Strings.searchHint[AppUtils.language], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 14, 0, 0, 10, 0, ColorRes.textColor);
		
		searchLayout.addView(leftView);
		
		// searchLayout holds only the icon. The input is added beside it in the row, not inside
		// it.
		rowLayout.addView(searchLayout);
		rowLayout.addView(this.searchInput);
		this.root.addView(rowLayout);	
		
		// Create grid view
		this.gridView = BankPaymentView.createGridView(context, 1);			
		// Added after the header row, so it follows the header in root's child order.
		this.root.addView(this.gridView);
	}
}
