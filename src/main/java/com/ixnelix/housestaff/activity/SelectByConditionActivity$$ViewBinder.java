/*
 * Connects a SelectByConditionActivity to its layout for Butter Knife. bind looks up seventeen
 * views by id in the given source and casts each one into the matching field of the target. Seven
 * of those views also get a click listener, and every one of those listeners calls the activity's
 * onClieck handler. Each clickable view is also stored on the returned InnerUnbinder, whose unbind
 * clears the fields and removes the listeners. unbind may be called only once per bind.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

/**
 * T is bounded by SelectByConditionActivity so the generated code can write the activity's
 * package-private view fields and call its onClieck method directly.
 */
public class SelectByConditionActivity$$ViewBinder<T extends SelectByConditionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView resolves the id inside source, and the quoted description names the field
    // in Butter Knife's error if the id is absent. castView then casts the view to the type of the
    // field it is assigned to.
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
    // The description names both the field and the handler because this view is used for both: it
    // is stored in mTvWeek and wired to onClieck.
    view = finder.findRequiredView(source, R.id.mTvWeek, "field 'mTvWeek' and method 'onClieck'");
    target.mTvWeek = finder.castView(view, R.id.mTvWeek, "field 'mTvWeek'");
    // A separate copy is kept on the unbinder because unbind nulls target.mTvWeek, yet the
    // listener still has to be removed from this same view afterwards.
    unbinder.mTvWeekView = view;
    // The listener passes the clicked view to onClieck, which switches on its id. All seven
    // clickable views reuse this one handler, so their listeners differ only in which view they
    // are attached to.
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
    // The caller keeps this unbinder, and it is the only way to undo the bindings made above.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder that releases additional
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views, which are needed to detach their listeners
   * when the bindings are released.
   */
  protected static class InnerUnbinder<T extends SelectByConditionActivity> implements Unbinder {
    /**
     * A null value marks that this unbinder has already been used.
     */
    private T target;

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
      // A second call to unbind fails here, because target was nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected unbind completes, so an exception thrown there leaves the
      // unbinder still usable for another attempt.
      target = null;
    }

    /**
     * Nulls every field that bind set. For each clickable view it first removes the listener
     * through the unbinder's own copy of the view, so the listener no longer holds the activity.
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
      // The listener is removed through mTvWeekView rather than target.mTvWeek. That keeps it
      // working even if the target field has already been changed or cleared.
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
