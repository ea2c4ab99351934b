package com.lannorio.sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lannorio.sdk.base.entity.PhoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** LetterIndexer, LogFileCleaner and SoftInputAdjuster. */
@RunWith(RobolectricTestRunner.class)
public class SmallUtilsTest {
    @Test
    public void indexLetter() {
        LetterIndexer indexer = new LetterIndexer();
        assertEquals("A", indexer.getIndexLetter(" apple"));
        assertEquals("#", indexer.getIndexLetter("1x"));
        assertNull(indexer.getIndexLetter("  "));
    }

    @Test
    public void deletesTheGamesLogFromDownloads() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File gameLog = new File(downloads, "g7.log");
        File plainLog = new File(downloads, "log.log");
        assertTrue(gameLog.createNewFile() && plainLog.createNewFile());
        PhoneInfo.instance().gameCode = "g7";
        LogFileCleaner.deleteLogFile();
        assertFalse(gameLog.exists());
        assertTrue(plainLog.exists());
        PhoneInfo.instance().gameCode = null;
        LogFileCleaner.deleteLogFile();
        assertFalse(plainLog.exists());
    }

    /** Content whose window's visible frame is set by the test, as the soft keyboard would. */
    static class Content extends FrameLayout {
        int visibleHeight;

        Content(Context context) {
            super(context);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            outRect.set(0, 0, getRootView().getWidth(), visibleHeight);
        }
    }

    @Test
    public void contentFitsTheVisibleHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Content content = new Content(activity);
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        int root = content.getRootView().getHeight();
        assertTrue(root > 0);
        SoftInputAdjuster.assist(activity).attach();

        content.visibleHeight = root / 2; // keyboard covers half
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(root / 2, content.getLayoutParams().height);
        content.visibleHeight = root * 9 / 10; // a bar, under a quarter
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(root, content.getLayoutParams().height);
    }
}
