/*
 * Binds five views from SelectCityActivity's layout into the activity's fields and returns an
 * unbinder that clears them again. bind looks each id up with findRequiredView and casts it with
 * castView, passing a field description for error messages. createUnbinder is the hook a subclass
 * can override to supply its own InnerUnbinder. The unbinder holds the target until its first
 * unbind call.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.IndexView;
import com.ixnelix.housestaff.widget.stickylistheaders.ExpandableStickyListHeadersListView;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all five fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.itemListView, "field 'itemListView'");
    target.itemListView = (ExpandableStickyListHeadersListView) finder.castView(view, R.id.itemListView, "field 'itemListView'");
    view = (View) finder.findRequiredView(source, R.id.iv_words, "field 'ivWords'");
    target.ivWords = (IndexView) finder.castView(view, R.id.iv_words, "field 'ivWords'");
    view = (View) finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvWord = (TextView) finder.castView(view, R.id.tv_word, "field 'tvWord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectCityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target after the first call makes unbind one-shot, so a second call throws;
      // being final, this check runs even when a subclass overrides unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the activity no longer holds the views.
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
