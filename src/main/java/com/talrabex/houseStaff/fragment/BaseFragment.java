/*
 * Base for the app's pages. onAttach keeps the context, onCreateView returns whatever initView
 * builds, and onActivityCreated then calls initData, so loading starts only once the view exists
 * and the host activity is created. A loading dialog is built on first use and reused.
 */
package com.talrabex.houseStaff.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every page builds its view in initView and then loads in initData.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until the page is attached.
     */
    protected Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected abstract View initView();

    /**
     * Empty by default, so a page with nothing to load need not override it.
     */
    protected void initData() {
    }

    /**
     * A page may ask before it is attached (a pager's visibility hint); it then shows nothing.
     */
    public void showProgressDialog(Context context) {
        if (context == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("加载中...");
        }
        // The dialog may be built while the page is not added, but it is shown only while the page
        // is attached to an activity.
        if (isAdded() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if no dialog is showing; the context argument is not used.
     */
    public void dismiss(Context context) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
