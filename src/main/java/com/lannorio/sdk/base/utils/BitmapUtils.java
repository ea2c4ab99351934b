/*
 * Decodes image files into bitmaps scaled down toward a requested size, optionally turned upright
 * by EXIF orientation, JPEG-compressed in memory, and clipped to rounded corners.
 * decodeSampledBitmap reads the image bounds first, gets a sample factor from
 * calculateInSampleSize, then decodes. decodeWithOptions and decodeWithRotation add
 * readExifRotation and toRoundCorner on top of it. toRoundCorner recycles the bitmap it is given,
 * so callers must use only the bitmap it returns.
 */
package com.lannorio.sdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;

import com.lannorio.sdk.base.entity.TargetImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap extractThumbnail(Bitmap bitmap, int width, int height) {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    /**
     * Draws an opaque rounded rectangle into a new ARGB_8888 bitmap of width by height, then
     * paints the source over it at the origin without scaling. A larger source is cropped at the
     * right and bottom; a smaller one leaves transparent area.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int width, int height, int cornerRadius) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle already has alpha, which
        // cuts off the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The input is recycled here, so it must not be drawn or used after this call.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dst;
    }

    /**
     * Note the parameter order is height then width. The factor is the shorter image side divided
     * by its requested size and rounded. For example, a 4000x3000 image with 800x600 requested
     * gives 3000/600 = 5, and a 1000x2000 image with 500x500 requested gives 1000/500 = 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqHeight, int reqWidth) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        // Rounding can give 0, for example 700/1600 rounds to 0 when only the width is over its
        // limit, so the result is clamped to at least 1.
        return inSampleSize > 0 ? inSampleSize : 1;
    }

    public static Bitmap decodeSampledBitmap(String srcFile, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        BitmapFactory.decodeFile(srcFile, options);

        // A zero in either requested dimension means the full image size is used, so the sample
        // factor comes out as 1.
        if (reqWidth == 0 || reqHeight == 0) {
            reqWidth = options.outWidth;
            reqHeight = options.outHeight;
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqHeight, reqWidth);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(srcFile, options);
    }

    /**
     * 按照TargetImageOptions参数中的规则，解码并处理图像。
     */
    public static Bitmap decodeWithOptions(String srcFile, TargetImageOptions tarImgOptions) {
        Bitmap result = decodeSampledBitmap(srcFile, tarImgOptions.getTargetWidth(), tarImgOptions.getTargetHeight());
        if (result == null) {
            return null;
        }
        // The block below is entered only when orientation adjustment is requested.
        if (tarImgOptions.isAdjustOritation()) {
            int rotation = readExifRotation(srcFile);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Rotating by 90 or 270 degrees yields a new bitmap with width and height swapped.
                result = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                        result.getHeight(), matrix, true);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 70;
            result.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // The loop runs while the bitmap's in-memory size is over 800 KB. Quality drops by 15
            // each pass: 70, 55, 40, 25, 10, and then -5 ends the loop.
            while (result.getByteCount() / 1024 > 800) {
                try {
                    baos.reset();
                    quality -= 15;
                    if (quality < 0) {
                        break;
                    }
                    result.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                } finally {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        if (tarImgOptions.isRoundCorner()) {
            //需要设置圆角，就设置圆角
            // With no target (a zero width or height) the decoded image keeps its own size.
            boolean noTarget = tarImgOptions.getTargetWidth() == 0 || tarImgOptions.getTargetHeight() == 0;
            result = toRoundCorner(result, noTarget ? result.getWidth() : tarImgOptions.getTargetWidth(),
                    noTarget ? result.getHeight() : tarImgOptions.getTargetHeight(), tarImgOptions.getmRadius());
        }
        return result;
    }

    /**
     * Only the three pure rotation tags map to an angle. Every other orientation value, a missing
     * tag, or an unreadable file gives 0.
     */
    public static int readExifRotation(String path) {
        int rotate = 0;
        ExifInterface exif = null;
        try {
            // On an IOException, exif stays null and the method returns 0.
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        }
        return rotate;
    }

    public static Bitmap decodeWithRotation(String srcFile, int reqWidth, int reqHeight, boolean rotate, int radius) {
        // Without rotation, the radius is ignored and no corners are rounded.
        if (!rotate) {
            return decodeSampledBitmap(srcFile, reqWidth, reqHeight);
        }
        Bitmap result = decodeSampledBitmap(srcFile, reqWidth, reqHeight);
        if (result == null) {
            return null;
        }
        int rotation = readExifRotation(srcFile);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                    result.getHeight(), matrix, true);
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The bitmap is compressed at a fixed quality of 70 into a buffer that is closed right
            // after.
            result.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The corner mask uses the rotated bitmap's own size, unlike decodeWithOptions, which uses
        // the target size when one is given.
        if (radius > 0) {
            result = toRoundCorner(result, result.getWidth(), result.getHeight(), radius);
        }

        return result;
    }

    /**
     * Rounds the product half up for non-negative values, for example 2.5 * 1.5 = 3.75, plus 0.5
     * gives 4.25, which casts to 4. For negative products the cast truncates toward zero, so -1.2
     * gives 0. roundProductCopy computes exactly the same thing.
     */
    public static int roundProduct(float a, float b) {
        return (int) (a * b + 0.5f);
    }

    public static int roundProductCopy(float a, float b) {
        return (int) (a * b + 0.5f);
    }

}
