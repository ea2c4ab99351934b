package com.lanterex.lib.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lanterex.lib.icons.Images;

/**
 * Puts the placeholder back into a bank's cell when its logo can't be had: an empty url, which
 * the loader answers with no picture, or a failed load.
 */
final class LogoLoadListener extends SimpleImageLoadingListener 
{
	private BankListAdapter adapter;
	
	LogoLoadListener(BankListAdapter adapter) 
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{
		if(loadedImage == null) 
			((ImageView) view).setImageDrawable(Images.placeholder);
	}
	
	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) 
	{
		((ImageView) view).setImageDrawable(Images.placeholder);
	}
}
