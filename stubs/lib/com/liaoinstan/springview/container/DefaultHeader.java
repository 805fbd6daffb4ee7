// Stand-in for SpringView's com.liaoinstan.springview.container.DefaultHeader.
// Written from the app's calls only (new DefaultHeader(context) handed to SpringView.setHeader).
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends BaseHeader {
    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "正在刷新...");
    }
}
