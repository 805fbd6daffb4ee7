/*
 * Connects the three view fields of AbnormalOrderFragment to views in an inflated hierarchy and
 * later clears them. bind looks up each id in source through the Finder and casts the view into
 * the matching field. It returns an InnerUnbinder that holds the fragment, and calling unbind on
 * that object nulls the same three fields.
 */
package com.talrabex.houseStaff.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.classic.common.MultipleStatusView;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.ListViewForScrollView;
import com.liaoinstan.springview.widget.SpringView;

public class AbnormalOrderFragment$$ViewBinder<T extends AbnormalOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field name is what the Finder reports on failure.
    // The layout passed as source must therefore contain lsitview, content_view and statusview.
    view = finder.findRequiredView(source, R.id.lsitview, "field 'mLsitview'");
    target.mLsitview = finder.castView(view, R.id.lsitview, "field 'mLsitview'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.content_view, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.statusview, "field 'mStatusview'");
    target.mStatusview = finder.castView(view, R.id.statusview, "field 'mStatusview'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AbnormalOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLsitview = null;
      target.mSpringView = null;
      target.mStatusview = null;
    }
  }
}
