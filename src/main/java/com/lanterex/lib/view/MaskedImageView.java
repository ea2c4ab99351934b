/*
 * An ImageView that draws its drawable through a mask the subclass supplies in createMask. onDraw
 * renders the drawable into an offscreen bitmap sized to the view, keeps only the pixels the mask
 * covers, caches the result and draws it onto the canvas. invalidate discards both caches, so the
 * next onDraw rebuilds them.
 */
package com.lanterex.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public abstract class MaskedImageView extends ImageView {
    private static final String TAG = "a";

    private static final Xfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	/**
	 * Recycling the mask here pairs with the isRecycled check in onDraw, which then calls
	 * createMask again.
	 */
	@Override
	public void invalidate() {
		cachedDrawing = null;
		if(cachedMask != null)
			cachedMask.recycle();
		super.invalidate();
	}
	
    public MaskedImageView(Context context) {
        super(context);
    }

    public abstract Bitmap createMask();

    /**
     * Held weakly so the system can reclaim the masked bitmap under memory pressure; onDraw then
     * rebuilds it.
     */
    private WeakReference<Bitmap> cachedDrawing;
    private Bitmap cachedMask;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        
       	int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        try{

		        Bitmap drawing = (cachedDrawing != null) ? cachedDrawing.get() : null;
				if(drawing == null || drawing.isRecycled()){
					Drawable res = getDrawable();
		           	 if(res != null){

		           	 	// This needs a nonzero width and height. On a view not yet laid out,
		           	 	// createBitmap throws, and the catch below logs it and skips the frame.
		           	 	drawing = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		           	 	Canvas mCanvas = new Canvas(drawing);
		           	 	
		        	   res.setBounds(0, 0, getWidth(), getHeight());
		        	   res.draw(mCanvas);
		        	   
					   if(cachedMask == null || cachedMask.isRecycled())
					   		cachedMask = createMask();
		
		  		   	   // Keep only the parts of the drawing covered by the mask
		  		   	   paint.reset();
		  		   	   paint.setFilterBitmap(false);
		  		   	   paint.setXfermode(dstInXfermode);
		  		   	   // The mask is drawn unscaled from the top-left corner, so it should match
		  		   	   // the view size; pixels outside it keep the unmasked drawing.
		  		   	   mCanvas.drawBitmap(cachedMask, 0, 0, paint);
		           	   cachedDrawing = new WeakReference<Bitmap>(drawing);
		           	
					}
				}
					
				if(drawing == null)
					 return;
				
				paint.setXfermode(null);
				canvas.drawBitmap(drawing, 0, 0, paint);

			} catch (Exception e) {
				System.gc();
                Log.e(TAG, String.format("Failed to draw, Id :: %s. Error occurred :: %s", getId(), e.toString()));

        } finally{
			canvas.restoreToCount(count);
        }
    }

}
