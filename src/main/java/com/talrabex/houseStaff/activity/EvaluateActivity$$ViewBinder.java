/*
 * Looks up each of the eight views that EvaluateActivity marks for binding in the given source,
 * casts each to its field's type and stores it, then returns an unbinder that nulls those same
 * fields. bind must run before the activity reads any of these fields, and the returned unbinder
 * can be used only once.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass can override createUnbinder to
    // return one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so every one of these views
    // must exist in the inflated layout; the string only names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle'");
    target.mTvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mIvUserHead, "field 'mIvUserHead'");
    target.mIvUserHead = finder.castView(view, R.id.mIvUserHead, "field 'mIvUserHead'");
    view = finder.findRequiredView(source, R.id.mTvUserName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.mTvUserName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.mUserScore, "field 'mUserScore'");
    target.mUserScore = finder.castView(view, R.id.mUserScore, "field 'mUserScore'");
    view = finder.findRequiredView(source, R.id.mRatingBarScoure, "field 'mRatingBarScoure'");
    target.mRatingBarScoure = finder.castView(view, R.id.mRatingBarScoure, "field 'mRatingBarScoure'");
    view = finder.findRequiredView(source, R.id.mTvTextContent, "field 'mTvTextContent'");
    target.mTvTextContent = finder.castView(view, R.id.mTvTextContent, "field 'mTvTextContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference makes a second unbind call reach the check above and throw.
      target = null;
    }

    /**
     * Must clear the same fields that bind sets; a field added to bind but not here keeps its view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvRightTitle = null;
      target.mToolbar = null;
      target.mIvUserHead = null;
      target.mTvUserName = null;
      target.mUserScore = null;
      target.mRatingBarScoure = null;
      target.mTvTextContent = null;
    }
  }
}
