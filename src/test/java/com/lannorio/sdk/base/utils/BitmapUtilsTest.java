package com.lannorio.sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.lannorio.sdk.base.entity.TargetImageOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Robolectric's default (legacy) graphics keep sizes and transforms, not drawn pixels: those are checked. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a width x height image file (JPEG, or PNG when the name ends so). */
    static File image(File dir, String name, int width, int height) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(name.endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void decodesToTargetSizeWithSampleSize() throws Exception {
        String wide = image(tmp.getRoot(), "wide.jpg", 400, 200).getPath();
        Bitmap b = BitmapUtils.decodeWithOptions(wide, new TargetImageOptions(100, 50, false, false, 0));
        assertEquals(100, b.getWidth());
        assertEquals(50, b.getHeight());
        String tall = image(tmp.getRoot(), "tall.jpg", 200, 400).getPath();
        assertEquals(50, BitmapUtils.decodeWithOptions(tall, new TargetImageOptions(50, 100, false, false, 0)).getWidth());
        assertEquals(400, BitmapUtils.decodeWithOptions(wide, new TargetImageOptions(0, 0, false, false, 0)).getWidth());
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no file, no bitmap
        String missing = new File(tmp.getRoot(), "missing.jpg").getPath();
        assertNull(BitmapUtils.decodeWithOptions(missing, new TargetImageOptions(100, 50, true, true, 8)));
        assertNull(BitmapUtils.decodeWithRotation(missing, 100, 50, true, 8));
    }

    @Test
    public void appliesExifOrientation() throws Exception {
        int[][] cases = {{ExifInterface.ORIENTATION_ROTATE_90, 90}, {ExifInterface.ORIENTATION_ROTATE_180, 180},
                {ExifInterface.ORIENTATION_ROTATE_270, 270}, {ExifInterface.ORIENTATION_NORMAL, 0}};
        for (int[] c : cases) {
            File f = image(tmp.getRoot(), "o" + c[0] + ".jpg", 40, 20);
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(c[0]));
            exif.saveAttributes();
            Bitmap b = BitmapUtils.decodeWithOptions(f.getPath(), new TargetImageOptions(0, 0, true, false, 0));
            assertEquals(c[1] % 180 == 0 ? 40 : 20, b.getWidth());
            if (c[1] != 0) {
                float[] v = {1, 0};
                shadowOf(b).getCreatedFromMatrix().mapVectors(v);
                assertEquals(Math.cos(Math.toRadians(c[1])), v[0], 1e-3);
                assertEquals(Math.sin(Math.toRadians(c[1])), v[1], 1e-3);
            }
        }
    }

    @Test
    public void roundsCornersToTargetOrOwnSizeAndMakesThumbnail() throws Exception {
        File f = image(tmp.getRoot(), "card.jpg", 40, 20);
        Bitmap b = BitmapUtils.decodeWithOptions(f.getPath(), new TargetImageOptions(30, 30, false, true, 8));
        assertEquals(30, b.getWidth());
        assertEquals(30, b.getHeight());
        assertTrue(shadowOf(b).getDescription().contains("card.jpg"));
        Bitmap own = BitmapUtils.decodeWithOptions(f.getPath(), new TargetImageOptions(0, 0, false, true, 8));
        assertEquals(40, own.getWidth()); // no target: the image's own size
        assertEquals(20, own.getHeight());
        Bitmap thumb = BitmapUtils.extractThumbnail(b, 10, 10);
        assertEquals(10, thumb.getWidth());
        assertEquals(10, thumb.getHeight());
    }
}
