/*
 * Connects SelectCityActivity's annotated fields to the views of its layout and returns an
 * Unbinder that clears them again. bind looks up each of five views by resource id in the source,
 * casts it to the field's type and assigns it. A missing view makes bind fail at once, and the
 * quoted field name goes into the message. The InnerUnbinder holds the target until unbind, which
 * nulls the same five fields and then drops the target, so a second call to unbind throws.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.IndexView;
import com.talrabex.houseStaff.widget.stickylistheaders.ExpandableStickyListHeadersListView;

public class SelectCityActivity$$ViewBinder<T extends com.talrabex.houseStaff.activity.SelectCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.itemListView, "field 'itemListView'");
    target.itemListView = finder.castView(view, R.id.itemListView, "field 'itemListView'");
    view = finder.findRequiredView(source, R.id.iv_words, "field 'ivWords'");
    target.ivWords = finder.castView(view, R.id.iv_words, "field 'ivWords'");
    view = finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvWord = finder.castView(view, R.id.tv_word, "field 'tvWord'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can return its own InnerUnbinder subclass here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.talrabex.houseStaff.activity.SelectCityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind sets, so that no field keeps a view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.toolbar = null;
      target.itemListView = null;
      target.ivWords = null;
      target.tvWord = null;
    }
  }
}
