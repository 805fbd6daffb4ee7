// Stand-in for SpringView's com.liaoinstan.springview.container.DefaultHeader.
// Written from the app's calls only (new DefaultHeader(context) handed to SpringView.setHeader).
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultHeader extends BaseHeader {

    private final Context context;
    private TextView text;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        if (text == null) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setText("下拉刷新");
        }
        return text;
    }

    @Override
    public void onStartAnim() {
        if (text != null) {
            text.setText("正在刷新...");
        }
    }

    @Override
    public void onFinishAnim() {
        if (text != null) {
            text.setText("下拉刷新");
        }
    }
}
