/*
 * Binds the two views of an OrdinaryOrderDialog into its fields and returns an unbinder that sets
 * them back to null. No listeners are registered here, so the unbinder holds only the target; the
 * dialog wires its own button in onCreate. findRequiredView throws if either id is missing from
 * the source.
 */
package com.ixnelix.housestaff.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class OrdinaryOrderDialog$$ViewBinder<T extends OrdinaryOrderDialog> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        OrdinaryOrderDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.DialgContent, "field 'DialgContent'");
        target.DialgContent = finder.castView(view, R.id.DialgContent, "field 'DialgContent'");
        view = finder.findRequiredView(source, R.id.DialgOk, "field 'DialgOk'");
        target.DialgOk = finder.castView(view, R.id.DialgOk, "field 'DialgOk'");
        return unbinder;
    }

    protected OrdinaryOrderDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrdinaryOrderDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrdinaryOrderDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Unbinding works once; the cleared target makes a second call throw instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.DialgContent = null;
            target.DialgOk = null;
        }
    }
}
