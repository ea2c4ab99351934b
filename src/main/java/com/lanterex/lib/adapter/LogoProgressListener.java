package com.lanterex.lib.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Progress of a bank logo's download. The cell keeps its placeholder until the logo is loaded, so
 * there is nothing to show meanwhile.
 */
final class LogoProgressListener implements ImageLoadingProgressListener 
{
	private BankListAdapter adapter;
	
	LogoProgressListener(BankListAdapter adapter) 
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) 
	{
	}
}
