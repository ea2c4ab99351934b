package com.lannorio.sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.cyverex.game.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetImageLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private final AtomicInteger finished = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        byte[] png = Files.readAllBytes(BitmapUtilsTest.image(tmp.getRoot(), "logo.png", 24, 12).toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/logo.png");
            byte[] body = found ? png : "not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        HttpQueueManager.getQueue().addRequestFinishedListener(request -> finished.incrementAndGet());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitFinished(int count) throws InterruptedException {
        for (int i = 0; i < 500 && finished.get() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, finished.get());
    }

    private static Bitmap bitmapOf(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static ImageView view() {
        return new ImageView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loadsServedImage() throws Exception {
        ImageView view = view();
        new NetImageLoader(view, 0, 0, base + "logo.png", R.drawable.ic_launcher).load();
        waitFinished(1);
        assertEquals(24, bitmapOf(view).getWidth());
    }

    @Test
    public void emptyUrlOrFailedLoadShowsDefaultWhenGiven() throws Exception {
        ImageView[] views = {view(), view(), view(), view()};
        new NetImageLoader(views[0], 0, 0, "", R.drawable.ic_launcher).load();
        new NetImageLoader(views[1], 0, 0, "", 0).load();
        new NetImageLoader(views[2], 0, 0, base + "gone.png", R.drawable.ic_launcher).load();
        new NetImageLoader(views[3], 0, 0, base + "gone.png", 0).load();
        waitFinished(2);
        assertEquals(48, bitmapOf(views[0]).getWidth());
        assertNull(views[1].getDrawable());
        assertEquals(48, bitmapOf(views[2]).getWidth());
        assertNull(views[3].getDrawable());
    }
}
