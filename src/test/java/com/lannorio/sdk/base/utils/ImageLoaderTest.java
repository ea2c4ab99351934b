package com.lannorio.sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lannorio.sdk.base.entity.TargetImageOptions;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final TargetImageOptions options = new TargetImageOptions(0, 0, false, false, 0);
    /** Widths of the images shown, in the order they were shown. */
    private final List<Integer> shown = new ArrayList<>();
    private String a, b, c;

    @Before
    public void setUp() throws Exception {
        Field instance = ImageLoader.class.getDeclaredField("instance"); // one loader per order
        instance.setAccessible(true);
        instance.set(null, null);
        a = BitmapUtilsTest.image(tmp.getRoot(), "a.png", 10, 5).getPath();
        b = BitmapUtilsTest.image(tmp.getRoot(), "b.png", 20, 5).getPath();
        c = BitmapUtilsTest.image(tmp.getRoot(), "c.png", 30, 5).getPath();
    }

    private ImageView view() {
        return new ImageView(RuntimeEnvironment.getApplication()) {
            @Override
            public void setImageBitmap(Bitmap bm) {
                shown.add(bm.getWidth());
                super.setImageBitmap(bm);
            }
        };
    }

    private void waitShown(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void fifoShowsInOrderAndCaches() throws Exception {
        ImageLoader loader = ImageLoader.getInstance(1, ImageLoader.Type.FIFO);
        ImageView first = view();
        synchronized (loader) { // the loader takes no task before all three are queued
            loader.display(a, first, options);
            loader.display(b, view(), options);
            loader.display(c, view(), options);
        }
        waitShown(3);
        assertEquals(List.of(10, 20, 30), shown);

        ImageView again = view();
        loader.display(a, again, options);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bitmapOf(first), bitmapOf(again));
    }

    @Test
    public void lifoShowsLastFirstAndNotOnAReusedView() throws Exception {
        ImageLoader loader = ImageLoader.getInstance(1, ImageLoader.Type.LIFO);
        ImageView reused = view();
        synchronized (loader) {
            loader.display(a, view(), options);
            loader.display(b, reused, options);
            loader.display(c, reused, options);
        }
        waitShown(2);
        assertEquals(List.of(30, 10), shown);
        assertEquals(30, bitmapOf(reused).getWidth());
    }

    @Test
    public void failedDecodesLeaveTheLoaderRunning() throws Exception {
        ImageLoader loader = ImageLoader.getInstance(1, ImageLoader.Type.FIFO);
        TargetImageOptions outOfMemory = new TargetImageOptions(0, 0, false, false, 0) {
            @Override
            public int getTargetWidth() {
                throw new OutOfMemoryError("decoding"); // as a too large image does on a device
            }
        };
        loader.display(a, view(), outOfMemory);
        loader.display(b, view(), outOfMemory);
        loader.display(c, view(), options);
        waitShown(1);
        assertEquals(List.of(30), shown);
    }
}
