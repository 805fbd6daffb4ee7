/*
 * Looks up each view of HistoryOrderActivity by resource id, casts it to the type of the matching
 * field and stores it there, then wires taps on the filter image to the activity's OnClieck
 * method. bind returns an InnerUnbinder that keeps the target and the tapped view. Its unbind can
 * then remove the listener and null every bound field, and it can do that only once.
 * HistoryOrderActivity reaches this binder when its initView calls ButterKnife.bind(this).
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.classic.common.MultipleStatusView;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;

public class HistoryOrderActivity$$ViewBinder<T extends HistoryOrderActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with its description string, which names the field, if the id is missing or
   * the view has the wrong type. The activity's layout must therefore hold all eight ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle'");
    target.mTvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lsitview, "field 'mLsitview'");
    target.mLsitview = finder.castView(view, R.id.lsitview, "field 'mLsitview'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.content_view, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.statusview, "field 'mStatusview'");
    target.mStatusview = finder.castView(view, R.id.statusview, "field 'mStatusview'");
    view = finder.findRequiredView(source, R.id.MivRinghtImaged, "field 'MivRinghtImaged' and method 'OnClieck'");
    target.MivRinghtImaged = finder.castView(view, R.id.MivRinghtImaged, "field 'MivRinghtImaged'");
    // The view is kept here because unbind nulls the target's field first and still needs the view
    // to remove its click listener.
    unbinder.viewMivRinghtImaged = view;
    // The debouncing listener drops a second tap that comes before the first is handled, so a
    // quick double tap does not open the filter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlaoutRight, "field 'mlaoutRight'");
    target.mlaoutRight = finder.castView(view, R.id.mlaoutRight, "field 'mlaoutRight'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until the first unbind. It also keeps the one view whose listener must be
   * removed.
   */
  protected static class InnerUnbinder<T extends HistoryOrderActivity> implements Unbinder {
    private T target;

    View viewMivRinghtImaged;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any later unbind throw instead of writing to
     * fields that are already cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvRightTitle = null;
      target.mToolbar = null;
      target.mLsitview = null;
      target.mSpringView = null;
      target.mStatusview = null;
      // The listener is cleared through the saved view before the target's field is nulled.
      // viewMivRinghtImaged itself stays set.
      viewMivRinghtImaged.setOnClickListener(null);
      target.MivRinghtImaged = null;
      target.mlaoutRight = null;
    }
  }
}
