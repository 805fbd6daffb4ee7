/*
 * Wires an OrderAdapter.Viewholder to the eleven views of one inflated order row and later lets go
 * of them. bind() looks up each id in source through the Finder, casts the found view to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that holds that same
 * target. Calling unbind() on that object nulls every field it set and drops its own reference, so
 * it works once per bind.
 */
package com.ixnelix.housestaff.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class OrderAdapter$Viewholder$$ViewBinder<T extends OrderAdapter.Viewholder> implements ViewBinder<T> {
	/**
	 * Each lookup uses findRequiredView, which throws if the id is absent from source, so binding
	 * stops at the first missing view. Two fields differ from their ids: mtvServiceTitle is bound
	 * from mTvService_title, and mLableStatus from mTvOrder_status_label.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.mTvorderMoneny, "field 'mTvorderMoneny'");
		target.mTvorderMoneny = finder.castView(view, R.id.mTvorderMoneny, "field 'mTvorderMoneny'");
		view = finder.findRequiredView(source, R.id.mTvorderTime, "field 'mTvorderTime'");
		target.mTvorderTime = finder.castView(view, R.id.mTvorderTime, "field 'mTvorderTime'");
		view = finder.findRequiredView(source, R.id.mTvAddres, "field 'mTvAddres'");
		target.mTvAddres = finder.castView(view, R.id.mTvAddres, "field 'mTvAddres'");
		view = finder.findRequiredView(source, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
		target.OrderBtnOnce = finder.castView(view, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
		view = finder.findRequiredView(source, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
		target.OrderBtnTwo = finder.castView(view, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
		view = finder.findRequiredView(source, R.id.btnThere, "field 'btnThere'");
		target.btnThere = finder.castView(view, R.id.btnThere, "field 'btnThere'");
		view = finder.findRequiredView(source, R.id.mTvbiaoqiao, "field 'mTvbiaoqiao'");
		target.mTvbiaoqiao = finder.castView(view, R.id.mTvbiaoqiao, "field 'mTvbiaoqiao'");
		view = finder.findRequiredView(source, R.id.mTvService_title, "field 'mtvServiceTitle'");
		target.mtvServiceTitle = finder.castView(view, R.id.mTvService_title, "field 'mtvServiceTitle'");
		view = finder.findRequiredView(source, R.id.mTvOrder_status_label, "field 'mLableStatus'");
		target.mLableStatus = finder.castView(view, R.id.mTvOrder_status_label, "field 'mLableStatus'");
		view = finder.findRequiredView(source, R.id.mLineayoutOrderStatus, "field 'mLineayoutOrderStatus'");
		target.mLineayoutOrderStatus = finder.castView(view, R.id.mLineayoutOrderStatus, "field 'mLineayoutOrderStatus'");
		view = finder.findRequiredView(source, R.id.mIvtype_label, "field 'mIvtype_label'");
		target.mIvtype_label = finder.castView(view, R.id.mIvtype_label, "field 'mIvtype_label'");
		return unbinder;
	}

	/**
	 * Being protected and non-static, this can be overridden to return an InnerUnbinder subclass
	 * that clears extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends OrderAdapter.Viewholder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A null target means unbind() already ran, so a second call throws here instead of
			// touching the holder again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the same eleven fields bind() set, so the row views are no longer referenced
		 * through the holder.
		 */
		protected void unbind(T target) {
			target.mTvorderMoneny = null;
			target.mTvorderTime = null;
			target.mTvAddres = null;
			target.OrderBtnOnce = null;
			target.OrderBtnTwo = null;
			target.btnThere = null;
			target.mTvbiaoqiao = null;
			target.mtvServiceTitle = null;
			target.mLableStatus = null;
			target.mLineayoutOrderStatus = null;
			target.mIvtype_label = null;
		}
	}
}
