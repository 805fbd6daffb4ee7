/*
 * Connects HistoryOrderActivity's view fields to the views in its layout, wires the filter icon's
 * click, and later undoes both. bind looks up each id in source, casts the view to the field's
 * type and assigns it to target. The returned InnerUnbinder keeps the clickable view so that
 * unbind can detach its listener and null every field. bind must run before the activity touches
 * those fields, and unbind can run only once per bind.
 */
package com.talrabex.houseStaff.activity;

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
import com.talrabex.houseStaff.R;
import com.liaoinstan.springview.widget.SpringView;

public class HistoryOrderActivity$$ViewBinder<T extends HistoryOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing, so each view
    // listed here must exist in the layout that source holds.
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
    unbinder.MivRinghtImagedView = view;
    // Clicks reach OnClieck through the debouncing listener, which ignores a click that follows
    // another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClieck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlaoutRight, "field 'mlaoutRight'");
    target.mlaoutRight = finder.castView(view, R.id.mlaoutRight, "field 'mlaoutRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, and target being null doubles as the flag that the bindings are
   * already cleared.
   */
  protected static class InnerUnbinder<T extends HistoryOrderActivity> implements Unbinder {
    private T target;

    View MivRinghtImagedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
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
      // The listener is removed through the kept view, so this step does not depend on the
      // target's field still being set.
      MivRinghtImagedView.setOnClickListener(null);
      target.MivRinghtImaged = null;
      target.mlaoutRight = null;
    }
  }
}
