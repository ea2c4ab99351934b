/*
 * Shrinks an activity's content view to the window's visible height when the soft keyboard covers
 * a large part of the screen, so input fields stay visible. assist builds a new instance and
 * stores it in a static field, replacing any earlier one. attach must then be called after the
 * layout is set, because it takes the first child of android.R.id.content and registers a global
 * layout listener on it. On each layout pass whose visible height differs from the last one seen,
 * the content height is set to the visible height or restored to the full root height.
 */
package com.lannorio.sdk.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {

    private static SoftInputAdjuster instance;

    /**
     * 将输入法和界面调整关联起来。确保软键盘出现时不会遮住输入项。
     *
     * @param activity 目标Activity
     */
    public static SoftInputAdjuster assist(Activity activity) {
        instance = new SoftInputAdjuster(activity);
        return instance;
    }

    /**
     * 最近一次可视的内容高度
     */
    private int lastVisibleHeight;
    private Activity activity;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * 构造器
     *
     * @param activity 目标Activity
     */
    public SoftInputAdjuster(Activity activity) {
        this.activity = activity;
    }

    /**
     * 根据窗体可视范围的改变动态设置内容面板的高度
     */
    public void attach() {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Needs setContentView to have run already; otherwise there is no child here.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        onLayoutChanged();
                    }
                });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void onLayoutChanged() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;

            // Example: with a root of 2000 and a visible height of 1200, the difference of 800 is
            // more than 500, so the height becomes 1200. With 1900 visible, the difference of 100
            // restores the full 2000.
            if (heightDiff > rootViewHeight / 4) {
                contentLayoutParams.height = rootViewHeight - heightDiff;
            } else {
                contentLayoutParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            // The height is stored only after it is applied, so later layout passes at the same
            // height do nothing and do not trigger another layout request.
            lastVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        // The visible frame excludes the area covered by the keyboard, so this height shrinks
        // while the keyboard is open.
        return visibleRect.bottom - visibleRect.top;
    }
}
