/*
 * Shows one web page in a WebView. initView finds the title, the page and the toolbar, whose
 * navigation button closes the screen, and initData sets up the page and loads the address from
 * the launching intent.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talrabex.houseStaff.R;

/**
 * Shows the page named by the "WEBURl" extra, with the page's title in the bar.
 */
public class WebActivity extends BaseActivity {
    private WebView mWebView;
    private TextView mTvTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mWebView = (WebView) findViewById(R.id.mWebView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page opens loading inside this view instead of
        // passing them to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }
        });
        // The extra key is spelled exactly "WEBURl"; a caller using another spelling gets null
        // here.
        mWebView.loadUrl(getIntent().getStringExtra("WEBURl"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and leaves the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
