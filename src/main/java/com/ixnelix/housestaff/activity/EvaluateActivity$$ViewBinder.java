/*
 * Binds the eight views of the evaluation page into the activity's fields and later clears them.
 * bind looks up each view by id in the given source, casts it to its field's type and stores it,
 * then returns an InnerUnbinder that holds the activity. Calling unbind on that object nulls every
 * bound field and drops the activity reference, so it can be done only once per bind.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws an error naming the field when
   * the id is absent, so a layout lacking any of these ids stops binding.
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

  /**
   * Protected, so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The reference is nulled after the first call, so a second unbind throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the eight fields that bind assigned.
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
