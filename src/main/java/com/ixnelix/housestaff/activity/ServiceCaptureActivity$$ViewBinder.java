/*
 * Binds nine views from ServiceCaptureActivity's layout into the activity's fields and returns an
 * unbinder that nulls them again. bind finds each id with findRequiredView and casts it with
 * castView, passing a field description that is used in error messages. If any of these steps
 * fails, bind stops and no unbinder is returned. createUnbinder is the hook a subclass can
 * override to supply its own InnerUnbinder. The unbinder keeps the target only until unbind is
 * first called.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class ServiceCaptureActivity$$ViewBinder<T extends ServiceCaptureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, but it reaches the caller only if all nine lookups and casts
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.seach_iv, "field 'seachIv'");
    target.seachIv = (ImageView) finder.castView(view, R.id.seach_iv, "field 'seachIv'");
    view = (View) finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = (TextView) finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = (View) finder.findRequiredView(source, R.id.MivRinghtImaged, "field 'MivRinghtImaged'");
    target.MivRinghtImaged = (ImageView) finder.castView(view, R.id.MivRinghtImaged, "field 'MivRinghtImaged'");
    view = (View) finder.findRequiredView(source, R.id.mlaoutRight, "field 'mlaoutRight'");
    target.mlaoutRight = (LinearLayout) finder.castView(view, R.id.mlaoutRight, "field 'mlaoutRight'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.fl_my_container, "field 'flMyContainer'");
    target.flMyContainer = (FrameLayout) finder.castView(view, R.id.fl_my_container, "field 'flMyContainer'");
    // The root container is bound like any other field, and unbind clears it in the same way.
    view = (View) finder.findRequiredView(source, R.id.activity_second, "field 'activitySecond'");
    target.activitySecond = (LinearLayout) finder.castView(view, R.id.activity_second, "field 'activitySecond'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceCaptureActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null below makes unbind one-shot, so a second call throws here. Because
      // this method is final, a subclass cannot skip this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.ivClose = null;
      target.tvTitle = null;
      target.seachIv = null;
      target.tvRightTitle = null;
      target.MivRinghtImaged = null;
      target.mlaoutRight = null;
      target.toolbar = null;
      target.flMyContainer = null;
      target.activitySecond = null;
    }
  }
}
