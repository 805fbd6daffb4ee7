/*
 * Binds six view fields of LookPathActivity to views looked up by id in the given source, and
 * returns an unbinder that nulls those same fields. bind finds each required view and casts it to
 * the field's type. The InnerUnbinder it returns holds the target until unbind is called, which is
 * allowed once.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.ixnelix.housestaff.R;

public class LookPathActivity$$ViewBinder<T extends LookPathActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from an overridable factory, so a subclass can return an
        // InnerUnbinder subtype that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description goes into the error message if the id is missing or the
        // view has the wrong type, so a failure names the field.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle'");
        target.mTvRightTitle = (TextView) finder.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.map, "field 'mMap'");
        target.mMap = (MapView) finder.castView(view, R.id.map, "field 'mMap'");
        view = (View) finder.findRequiredView(source, R.id.OrderBtnStatus, "field 'mOrderBtnStatus'");
        target.mOrderBtnStatus = (TextView) finder.castView(view, R.id.OrderBtnStatus, "field 'mOrderBtnStatus'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LookPathActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a second call throws instead of
            // clearing fields again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the six fields bind set, so the activity keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mIvClose = null;
            target.mTvTitle = null;
            target.mTvRightTitle = null;
            target.mToolbar = null;
            target.mMap = null;
            target.mOrderBtnStatus = null;
        }
    }
}
