/*
 * Loads local image files into ImageViews off the main thread and keeps decoded bitmaps in an LRU
 * memory cache limited to an eighth of the maximum heap. On a cache hit, display posts the bitmap
 * straight to the main-thread handler. On a miss, it queues a Runnable through addTask, which
 * messages loaderHandler on a dedicated looper thread. That handler passes takeTask's pick to a
 * fixed pool and then blocks on threadSemaphore until a running task releases it. As a result, at
 * most poolSize tasks run at once, and the rest wait in the queue, where LIFO order favours the
 * newest request. Results return through mHandler, which sets the bitmap only if the view's tag
 * still equals the url.
 */
package com.lannorio.sdk.base.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.lannorio.sdk.base.entity.TargetImageOptions;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 异步图片加载处理类，采用LRU缓存算法
 */
public class ImageLoader {
    private int poolSize = 1;//线程池大小，默认是1

    public enum Type {
        FIFO, LIFO
    }//图片处理顺序

    private Type taskOrder = Type.LIFO;//后进先出

    private LinkedList<Runnable> taskQueue;//任务队列
    private ExecutorService executor;//线程池
    private Thread loaderThread;//轮询线程，用于从任务队列取任务
    /**
     * No permit until the loader thread has made loaderHandler and releases one, so a waiting
     * addTask can only proceed after the handler is set.
     */
    private volatile Semaphore loaderReadySemaphore = new Semaphore(0);//轮询线程初始化信号
    /**
     * Starts with poolSize permits, one per pool thread.
     */
    private volatile Semaphore threadSemaphore;//信号量，控制线程池并发
    private LruCache<String, Bitmap> memoryCache;//图片缓存对象
    /**
     * Created lazily in display, so it binds to the looper of the thread that first calls display.
     */
    private Handler mHandler;//动态设置图片
    private Handler loaderHandler;
    private static ImageLoader instance;

    /**
     * 利用单例模式实例化
     *
     * @param poolSize  线程池大小
     * @param taskOrder 任务处理顺序
     */
    public static ImageLoader getInstance(int poolSize, Type taskOrder) {
        // Only the first call's poolSize and taskOrder take effect; later calls return that same
        // instance whatever they pass.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(poolSize, taskOrder);
                }
            }
        }
        return instance;
    }

    /**
     * 构造方法,初始化核心属性
     */
    private ImageLoader(int poolSize, Type taskOrder) {
        init(poolSize, taskOrder);
    }

    /**
     * 轮询线程和消息处理机制的建立
     * 用于从任务队列里面，取任务放到线程里面去做
     */
    private void init(int poolSize, Type taskOrder) {
        loaderThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();//初始化Looper
                // Created after Looper.prepare, so it handles messages on the loader thread, not
                // the main thread.
                loaderHandler = new Handler() {
                    public void handleMessage(Message msg) {
                        //将任务添加到线程池做，从任务队列取出任务
                        executor.execute(takeTask());

                        //在执行一个任务之前，信号量请求一次信号量
                        try {
                            // Once poolSize tasks are running, the loader thread blocks here, so
                            // later messages and their queued tasks wait until a task finishes.
                            threadSemaphore.acquire();
                        } catch (InterruptedException e) {
                        }
                    }
                };
                // Released only after loaderHandler is assigned, which unblocks any addTask call
                // waiting for it.
                loaderReadySemaphore.release();
                Looper.loop();
            }

        };
        loaderThread.start();//轮询线程开启，等待消息进入

        //从LruCache获得缓存的图片
        // 返回值为系统分配给应用的最大内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 从内存中获取分配给应用的1/8作为缓存图片的空间
        int cacheSize = maxMemory / 8;
        // Sizes are counted in bytes, so with a 256 MB heap limit the cache holds about 32 MB of
        // bitmaps.
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return bitmapSize(key, value);
            }

            /**
             * 获得图片的尺寸
             * @param key 图片的uri
             * @param bitmap 图片
             * @return bitmap 占用的内存，单位：byte
             */
            protected int bitmapSize(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

        //创建线程池
        executor = Executors.newFixedThreadPool(poolSize);

        //创建Semaphore信号量
        this.threadSemaphore = new Semaphore(poolSize);

        //创建任务队列
        taskQueue = new LinkedList<>();

        //设置图片处理顺序
        this.taskOrder = taskOrder == null ? Type.LIFO : taskOrder;
    }

    /**
     * @param url       图片的url
     * @param imageView 图片控件
     * @param options   图片的设置信息（如尺寸）
     */
    public void display(final String url, final ImageView imageView, final TargetImageOptions options) {
        //将imageview的tag设置成url，显示前据此校验图片是否仍对应该控件
        imageView.setTag(url);
        if (mHandler == null) {
            mHandler = new Handler() {
                //主线程显示图片
                @Override
                public void handleMessage(Message msg) {
                    ImageMessage im = (ImageMessage) msg.obj;
                    // A view reused for another url has a different tag by now, so a stale bitmap
                    // is dropped instead of shown.
                    if (im.url.equals(im.imageView.getTag().toString())) {
                        im.imageView.setImageBitmap(im.bitmap);
                    }
                }
            };
        }
        //获取缓存图片，使用LruCache
        Bitmap bit = getCachedBitmap(url);
        //如果缓存有图片，就通过mHandler显示图片
        if (bit != null) {
            ImageMessage im = new ImageMessage();
            im.bitmap = bit;
            im.imageView = imageView;
            im.url = url;
            Message msg = Message.obtain();
            msg.obj = im;
            // Even a cache hit goes through the handler, so it is shown on a later pass of the
            // handler's loop, not inside this call.
            mHandler.sendMessage(msg);
        } else {
            //如果缓存没有图片，加入到任务队列，线程池执行此任务
            addTask(new Runnable() {
                public void run() {
                    try {
                        //压缩图片，IO操作，因此在异步里
                        Bitmap bitmap = loadBitmap(url, options);
                        //将图片添加到缓存中
                        cacheBitmap(url, bitmap);

                        //下面到主线程显示图片
                        ImageMessage im = new ImageMessage();
                        // The bitmap is read back from the cache. If decoding returned null,
                        // nothing was cached, so this is null and the view is cleared.
                        im.bitmap = getCachedBitmap(url);
                        im.imageView = imageView;
                        im.url = url;
                        Message msg = Message.obtain();
                        msg.obj = im;
                        mHandler.sendMessage(msg);
                    } finally {
                        //执行玩一个任务之后，信号量释放一个信号量
                        threadSemaphore.release();
                    }
                }
            });
        }
    }

    /**
     * Shares its lock with takeTask, so queue adds and removals never overlap. It waits for the
     * ready permit only while loaderHandler is still null.
     */
    private synchronized void addTask(Runnable runnable) {
        try {
            //请求信号量，防止loaderHandler为null
            if (loaderHandler == null)
                loaderReadySemaphore.acquire();
        } catch (InterruptedException e) {
        }
        taskQueue.add(runnable);
        // The message content is ignored. Each message takes exactly one task, so messages and
        // queued tasks stay one to one.
        loaderHandler.sendEmptyMessage(0x110);//发消息，loaderHandler会轮询taskQueue
    }

    /**
     * 取出一个任务
     */
    private synchronized Runnable takeTask() {
        if (taskOrder == Type.FIFO) {
            return taskQueue.removeFirst();
        } else if (taskOrder == Type.LIFO)
            return taskQueue.removeLast();

        // init never leaves taskOrder null, so this line is not reached.
        return null;
    }

    /**
     * 加载本地图片文件并转化为Bitmap
     *
     * @param url 图片路径
     * @return Bitmap类型图片
     */
    private Bitmap loadBitmap(String url, TargetImageOptions options) {
        return BitmapUtils.decodeWithOptions(url, options);
    }

    /**
     * 获取缓存中的图片
     */
    private Bitmap getCachedBitmap(String url) {
        return memoryCache.get(url);
    }

    /**
     * 缓存图片
     */
    private void cacheBitmap(String url, Bitmap bitmap) {
        // The first bitmap cached for a url is kept. A null result is not cached, so a failed load
        // is tried again on the next display.
        if (getCachedBitmap(url) == null) {
            if (bitmap == null)
                return;
            memoryCache.put(url, bitmap);
        }
    }

    /**
     * 图片消息内部类
     */
    private class ImageMessage {
        Bitmap bitmap;
        ImageView imageView;
        String url;
    }
}
