/*
 * Connects SettingActivity's view fields to the views in its layout and attaches click handling.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. The version row and the logout text also get a listener that forwards to the target's
 * onViewClicked. The returned unbinder keeps those two views so that unbind can later detach their
 * listeners and clear every field that bind set.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source and uses the quoted text to name
    // the field in the error; castView fits the view to the declared field type.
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
    // The unbinder keeps its own reference because the target's field is cleared during unbind,
    // and the listener still has to be detached from this view.
    unbinder.layoutVersionView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id; the
    // debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvLoginOut, "field 'mTvLoginOut' and method 'onViewClicked'");
    target.mTvLoginOut = finder.castView(view, R.id.mTvLoginOut, "field 'mTvLoginOut'");
    unbinder.tvLoginOutView = view;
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

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View layoutVersionView;

    View tvLoginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mOrderRemind = null;
      target.mOrderShock = null;
      target.mTvVersionNumber = null;
      layoutVersionView.setOnClickListener(null);
      target.mLayoutVersion = null;
      tvLoginOutView.setOnClickListener(null);
      target.mTvLoginOut = null;
    }
  }
}
