/*
 * Fetches a remote image into an ImageView through a Volley ImageRequest added to the shared
 * request queue. The constructor only stores the view, size limits, url and fallback resource id;
 * load does the work and can be called again to fetch anew. The fallback image is shown when the
 * url is empty, when the response bitmap is null, or when the request fails. A fallback id of 0
 * means nothing is set in those cases. A null view makes load and both callbacks return without
 * doing anything.
 */
package com.lannorio.sdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

public class NetImageLoader {
    private int width;
    private int height;
    private int defaultResId;
    private String url;
    private ImageView imageView;

    /**
     * 注释：网络图片加载器
     * @param imageView 目标imageView
     * @param width 控件的宽
     * @param height 控件的高
     * @param url 资源链接
     * @param defaultResId 加载图片失败时显示的默认图片
     */
    public NetImageLoader(ImageView imageView, int width, int height, String url, int defaultResId) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.url = url;
        this.defaultResId = defaultResId;
    }

    public void load() {
        if (this.imageView == null) {
            return;
        }
        // With an empty url no request is made; only the fallback, if any, is shown.
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                imageView.setImageBitmap(BitmapFactory.decodeResource(imageView.getResources(), defaultResId));
            }
            return;
        }
        //将imageview的tag设置成url
        imageView.setTag(url);
        // 新建一个imagerequest对象
        ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (imageView == null) {
                    return;
                }
                if (bitmap == null) {
                    if (defaultResId != 0) {
                        imageView.setImageBitmap(BitmapFactory.decodeResource(imageView.getResources(), defaultResId));
                    }
                    return;
                }
                imageView.setImageBitmap(bitmap);
                imageView.postInvalidate();
            }
        }, width, height, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                if (imageView == null) {
                    return;
                }
                if (defaultResId != 0) {
                    imageView.setImageBitmap(BitmapFactory.decodeResource(imageView.getResources(), defaultResId));
                }
            }
        });
        //设置超时
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // 将加载远程图片的任务添加到请求队列中
        HttpQueueManager.getQueue().add(imageRequest);
    }
}
