/*
 * Wires the SelectByConditionActivity screen to its layout. bind looks up each annotated view by
 * id in the source and stores it in the matching field of the target. For the seven clickable
 * views it also installs a debouncing listener that forwards to target.onClieck, and it keeps
 * those views on the InnerUnbinder it returns. Calling unbind once on that unbinder strips the
 * click listeners and nulls every field bind set; a second call throws.
 */
package com.talrabex.houseStaff.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class SelectByConditionActivity$$ViewBinder<T extends com.talrabex.houseStaff.activity.SelectByConditionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found,
    // which lets unbind remove the listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each lookup overwrites it before its cast.
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views fails here rather than leaving a null field; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.seach_iv, "field 'seachIv'");
    target.seachIv = finder.castView(view, R.id.seach_iv, "field 'seachIv'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.MivRinghtImaged, "field 'MivRinghtImaged'");
    target.MivRinghtImaged = finder.castView(view, R.id.MivRinghtImaged, "field 'MivRinghtImaged'");
    view = finder.findRequiredView(source, R.id.mlaoutRight, "field 'mlaoutRight'");
    target.mlaoutRight = finder.castView(view, R.id.mlaoutRight, "field 'mlaoutRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mEdOrderId, "field 'mEdOrderId'");
    target.mEdOrderId = finder.castView(view, R.id.mEdOrderId, "field 'mEdOrderId'");
    // The description names both the field and onClieck because this one view feeds both, so a
    // lookup failure here is reported for both.
    view = finder.findRequiredView(source, R.id.mTvWeek, "field 'mTvWeek' and method 'onClieck'");
    target.mTvWeek = finder.castView(view, R.id.mTvWeek, "field 'mTvWeek'");
    // Kept on the unbinder because unbind must clear this listener after target.mTvWeek has been
    // nulled.
    unbinder.mTvWeekView = view;
    // Each clickable view gets its own listener instance, and all of them call the same onClieck,
    // which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvMonth, "field 'mTvMonth' and method 'onClieck'");
    target.mTvMonth = finder.castView(view, R.id.mTvMonth, "field 'mTvMonth'");
    unbinder.mTvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mtvStartTime, "field 'mtvStartTime'");
    target.mtvStartTime = finder.castView(view, R.id.mtvStartTime, "field 'mtvStartTime'");
    view = finder.findRequiredView(source, R.id.mlayout_strattime, "field 'mlayoutStrattime' and method 'onClieck'");
    target.mlayoutStrattime = finder.castView(view, R.id.mlayout_strattime, "field 'mlayoutStrattime'");
    unbinder.mlayoutStrattimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvStopTime, "field 'mTvStopTime'");
    target.mTvStopTime = finder.castView(view, R.id.mTvStopTime, "field 'mTvStopTime'");
    view = finder.findRequiredView(source, R.id.mlayout_StopTime, "field 'mlayoutStopTime' and method 'onClieck'");
    target.mlayoutStopTime = finder.castView(view, R.id.mlayout_StopTime, "field 'mlayoutStopTime'");
    unbinder.mlayoutStopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvReset, "field 'mTvReset' and method 'onClieck'");
    target.mTvReset = finder.castView(view, R.id.mTvReset, "field 'mTvReset'");
    unbinder.mTvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvConfirmationcreening, "field 'mTvConfirmationcreening' and method 'onClieck'");
    target.mTvConfirmationcreening = finder.castView(view, R.id.mTvConfirmationcreening, "field 'mTvConfirmationcreening'");
    unbinder.mTvConfirmationcreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvSearch, "field 'mIvSearch' and method 'onClieck'");
    target.mIvSearch = finder.castView(view, R.id.mIvSearch, "field 'mIvSearch'");
    unbinder.mIvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return an InnerUnbinder subclass that adds its own cleanup
   * in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinder that will null out the injected fields when called. Can be used as-is or
   * extended to add additional call backs.
   */
  protected static class InnerUnbinder<T extends com.talrabex.houseStaff.activity.SelectByConditionActivity> implements Unbinder {
    /**
     * Non-null until the first unbind call; the null value is what marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Views that carry click listeners, recorded during bind; unbind(T) dereferences all seven, so
     * each must be set before unbind runs.
     */
    View mTvWeekView;

    View mTvMonthView;

    View mlayoutStrattimeView;

    View mlayoutStopTimeView;

    View mTvResetView;

    View mTvConfirmationcreeningView;

    View mIvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws IllegalStateException instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so the guard above trips on any later call.
      target = null;
    }

    /**
     * Clears the target fields in the order bind set them. For a clickable view the listener is
     * removed first, through the view saved on the unbinder rather than the field being nulled.
     */
    protected void unbind(T target) {
      target.ivClose = null;
      target.tvTitle = null;
      target.seachIv = null;
      target.tvRightTitle = null;
      target.MivRinghtImaged = null;
      target.mlaoutRight = null;
      target.toolbar = null;
      target.mEdOrderId = null;
      mTvWeekView.setOnClickListener(null);
      target.mTvWeek = null;
      mTvMonthView.setOnClickListener(null);
      target.mTvMonth = null;
      target.mtvStartTime = null;
      mlayoutStrattimeView.setOnClickListener(null);
      target.mlayoutStrattime = null;
      target.mTvStopTime = null;
      mlayoutStopTimeView.setOnClickListener(null);
      target.mlayoutStopTime = null;
      mTvResetView.setOnClickListener(null);
      target.mTvReset = null;
      mTvConfirmationcreeningView.setOnClickListener(null);
      target.mTvConfirmationcreening = null;
      mIvSearchView.setOnClickListener(null);
      target.mIvSearch = null;
    }
  }
}
