/*
 * Binds six views of LookPathActivity's layout to its fields and later clears them. bind looks up
 * each view by id through the Finder, casts it to the field's type, stores it on the target, and
 * returns an unbinder that holds the target. The unbinder works once: it nulls the same six fields
 * and drops the target, and a second call throws IllegalStateException. createUnbinder is the hook
 * a subclass can override to supply its own InnerUnbinder.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.talrabex.houseStaff.R;

public class LookPathActivity$$ViewBinder<T extends LookPathActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder takes the target before any lookup, so the one returned at the end refers to
    // the same activity whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field for the error the finder reports when this id is missing
    // from the layout or has the wrong view type.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle'");
    target.mTvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.OrderBtnStatus, "field 'mOrderBtnStatus'");
    target.mOrderBtnStatus = finder.castView(view, R.id.OrderBtnStatus, "field 'mOrderBtnStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookPathActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a first unbind, so this check turns a repeated unbind into an
      // exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set. It is protected so a subclass unbinder can clear more
     * fields after calling this one.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvTitle = null;
      target.mTvRightTitle = null;
      target.mToolbar = null;
      target.mMap = null;
      target.mOrderBtnStatus = null;
    }
  }
}
