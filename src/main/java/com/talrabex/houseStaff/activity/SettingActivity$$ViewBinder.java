/*
 * Wires SettingActivity's views and clicks. bind looks up each required view in the source by its
 * resource id and casts it into the matching target field. It also attaches debounced click
 * listeners that forward the version row and the logout text to target.onViewClicked. The returned
 * InnerUnbinder keeps the target and those two clickable views, so unbind can detach both
 * listeners and null every field. It works once; a second call throws IllegalStateException.
 */
package com.talrabex.houseStaff.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class SettingActivity$$ViewBinder<T extends com.talrabex.houseStaff.activity.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups so it can collect the clickable views as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent. Its description text names the field that
    // needed the view, and for clickable views also the method.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.OrderRemind, "field 'mOrderRemind'");
    target.mOrderRemind = finder.castView(view, R.id.OrderRemind, "field 'mOrderRemind'");
    view = finder.findRequiredView(source, R.id.OrderShock, "field 'mOrderShock'");
    target.mOrderShock = finder.castView(view, R.id.OrderShock, "field 'mOrderShock'");
    view = finder.findRequiredView(source, R.id.mTvVersionNumber, "field 'mTvVersionNumber'");
    target.mTvVersionNumber = finder.castView(view, R.id.mTvVersionNumber, "field 'mTvVersionNumber'");
    view = finder.findRequiredView(source, R.id.mLayoutVersion, "field 'mLayoutVersion' and method 'onViewClicked'");
    target.mLayoutVersion = finder.castView(view, R.id.mLayoutVersion, "field 'mLayoutVersion'");
    // Kept on the unbinder because unbind nulls target.mLayoutVersion and still needs this view to
    // remove its listener.
    unbinder.layoutVersionView = view;
    // The debouncing listener passes a click to doClick but drops clicks that arrive in quick
    // succession after one it has just handled, so one tap makes one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvLoginOut, "field 'mTvLoginOut' and method 'onViewClicked'");
    target.mTvLoginOut = finder.castView(view, R.id.mTvLoginOut, "field 'mTvLoginOut'");
    unbinder.loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.talrabex.houseStaff.activity.SettingActivity> implements Unbinder {
    private T target;

    View layoutVersionView;

    View loginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so this check turns any repeat call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the stored views as well as the fields being nulled, so no
     * click path into the activity remains.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mOrderRemind = null;
      target.mOrderShock = null;
      target.mTvVersionNumber = null;
      layoutVersionView.setOnClickListener(null);
      target.mLayoutVersion = null;
      loginOutView.setOnClickListener(null);
      target.mTvLoginOut = null;
    }
  }
}
