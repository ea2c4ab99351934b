package com.lanterex.lib.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanterex.lib.icons.Images;
import com.lanterex.lib.model.Bank;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid adapter showing bank logos. Its backing list is filtered in place.
 */
public final class BankListAdapter extends BaseAdapter 
{
	private Activity activity;
	private ImageLoader imageLoader;
	private List<Bank> banks;
	private DisplayImageOptions displayOptions;	
	/**
	 * Snapshot taken at construction. Later changes to the caller's list are lost on the next
	 * filter call.
	 */
	private ArrayList<Bank> allBanks; // Clone of origin list
	
	/**
	 * Constructor
	 * @param activity
	 * @param banks
	 */
	public BankListAdapter(Activity activity, List<Bank> banks) 
	{
		this.activity = activity;
		this.banks = banks;
		this.allBanks = new ArrayList<Bank>();
		this.allBanks.addAll(this.banks); // Clone all banks to filter when search

		// Initialize image loader with custom options
		this.imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton. Repeated init calls keep the first
		// configuration.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.activity.getApplicationContext()));
		// RGB_565 stores 2 bytes per pixel and has no alpha channel.
		this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
	}
	
	/**
	 * Function to filter based on keyword
	 * @param charText Input keyword
	 */
	public final void filter(String charText) 
	{		
		// Case-insensitive substring match in the default locale. An empty keyword restores every
		// bank, and a null keyword throws.
		charText = charText.toLowerCase(Locale.getDefault());
		// This clears the list passed to the constructor, so the caller sees the filtered contents
		// too.
		banks.clear();
		if(charText.length() == 0) 
		{		
			banks.addAll(allBanks);
		} 
		else 
		{
			for(Bank bank : allBanks) 
			{
				if(bank.getBankName().toLowerCase(Locale.getDefault()).contains(charText)) 
					banks.add(bank);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return this.banks.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.banks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so the same bank gets a different id after filtering.
		return position;
	}
	
	@Override
	public final int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) 
	{
		FrameLayout holder;
		if(convertView == null) 
		{	
			// New cells get a FrameLayout whose first child is the logo view. getChildAt(0) below
			// relies on that order for recycled cells.
			convertView = new FrameLayout(this.activity);
			holder = (FrameLayout) convertView;

			// Update the width & height for all banks						
			int devWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
			int devHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();		
			// The cell is a third of the screen width, and its height is 0.73 of that. For
			// example, 1080 px gives 360 × 262, with 262.8 truncated.
			double widthView = devWidth / 3;
			double heightView = (widthView * 0.73);
			AbsListView.LayoutParams sizeParams = new AbsListView.LayoutParams((int)widthView, (int)heightView);			
			Log.d("HEIGHT", heightView + "");
			Log.d("WIDTH", widthView + "");
			Log.d("COM", 0.73 + "");
			convertView.setLayoutParams(sizeParams);
			convertView.setBackgroundColor(ColorRes.background);

			// Update the size for logo image view
			ImageView logoView = new ImageView(this.activity);
			LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams((int)widthView, (int)heightView);
			logoView.setLayoutParams(logoParams);
			logoView.setPadding(AppUtils.dpToPx(1, this.activity), AppUtils.dpToPx(1, this.activity), AppUtils.dpToPx(1, this.activity), AppUtils.dpToPx(1, this.activity));
			logoView.setImageDrawable(Images.placeholder);
			logoView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			holder.addView(logoView);
		} 
		else 
		{
			holder = (FrameLayout) convertView;
		}	
		
		// Update path and display logo image in background
		Bank bank = this.banks.get(index); 
		String path = bank.getLogoGrid();
		ImageView imView = (ImageView) holder.getChildAt(0);
		// ImageLoader ties the load to the ImageView, so a recycled cell ends up showing the
		// latest bank's logo.
		this.imageLoader.displayImage(path, imView, this.displayOptions, new LogoLoadListener(this), new LogoProgressListener(this));
		
		return convertView;
	}
}
