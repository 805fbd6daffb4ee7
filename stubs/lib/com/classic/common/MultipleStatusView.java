// Stand-in for com.classic.common.MultipleStatusView (a layout that switches between its content
// and status screens). Written from the app's calls only (HistoryOrderActivity and the order
// fragments call showEmpty/showContent; their $$ViewBinder classes cast the bound view to this
// type, and layouts inflate it).
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private int viewStatus = STATUS_CONTENT;
    private TextView statusView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /** Shows the content children and hides the status text. */
    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        showStatus(STATUS_LOADING, "加载中");
    }

    public void showEmpty() {
        showStatus(STATUS_EMPTY, "暂无数据");
    }

    public void showError() {
        showStatus(STATUS_ERROR, "加载失败");
    }

    public void showNoNetwork() {
        showStatus(STATUS_NO_NETWORK, "网络异常");
    }

    private void showStatus(int status, String text) {
        viewStatus = status;
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(Color.GRAY);
            addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        statusView.setText(text);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
    }
}
