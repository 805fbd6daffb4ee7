/*
 * Copies three required views from an inflated layout into the target fragment's fields by
 * resource id, and later clears them. `bind` fills the fields and returns an `InnerUnbinder` that
 * holds the target until `unbind` is called.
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

public class ReceiveOrderFragment$$ViewBinder<T extends ReceiveOrderFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of the three ids fails here rather than
   * leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lsitview, "field 'mLsitview'");
    target.mLsitview = finder.castView(view, R.id.lsitview, "field 'mLsitview'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.content_view, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.statusview, "field 'mStatusview'");
    target.mStatusview = finder.castView(view, R.id.statusview, "field 'mStatusview'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can return its own `InnerUnbinder` subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second `unbind` call throws, because the first call nulls `target` after clearing the
      // fields.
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
