/*
 * Part of the AnyThink ad SDK stand-in (the SDK is not served here): a full-screen ad, a plain
 * dark panel with a close control that appears once the ad has played. Its handlers are
 * BaseScreenAdViewCallback and BaseScreenAdViewClickListener.
 */
package com.anythink.basead.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.basead.ScreenAdEventHelper;

public class BaseScreenAdView extends FrameLayout {
    public static final long PLAY_TIME_MS = 5000;

    /**
     * The ad that is told when it is on screen, played to its end and closed.
     */
    public interface EventController {
        void show();

        void complete();

        void close();
    }

    final EventController eventController;
    private final TextView mCloseView;
    private final ScreenAdEventHelper mEventHelper;

    public BaseScreenAdView(Context context, EventController controller) {
        super(context);
        eventController = controller;
        setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        mCloseView = new TextView(context);
        mCloseView.setText("Close");
        mCloseView.setTextColor(Color.WHITE);
        mCloseView.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        mCloseView.setPadding(24, 12, 24, 12);
        mCloseView.setVisibility(View.INVISIBLE);
        mCloseView.setOnClickListener(new BaseScreenAdViewClickListener(this));
        addView(mCloseView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        mEventHelper = new ScreenAdEventHelper(PLAY_TIME_MS, new BaseScreenAdViewCallback(this));
    }

    public void play() {
        mEventHelper.start();
    }

    static void onShow(BaseScreenAdView view) {
        view.eventController.show();
    }

    static void onCloseClick(BaseScreenAdView view) {
        ((ViewGroup) view.getParent()).removeView(view);
        view.eventController.close();
    }

    void updateViewState() {
        mCloseView.setVisibility(View.VISIBLE);
    }
}
