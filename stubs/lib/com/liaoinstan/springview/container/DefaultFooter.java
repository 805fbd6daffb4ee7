// Stand-in for SpringView's com.liaoinstan.springview.container.DefaultFooter.
// Written from the app's calls only (new DefaultFooter(context) handed to SpringView.setFooter).
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultFooter extends BaseFooter {

    private final Context context;
    private TextView text;

    public DefaultFooter(Context context) {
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
            text.setText("上拉加载更多");
        }
        return text;
    }

    @Override
    public void onStartAnim() {
        if (text != null) {
            text.setText("正在加载...");
        }
    }

    @Override
    public void onFinishAnim() {
        if (text != null) {
            text.setText("上拉加载更多");
        }
    }
}
