package app.ui.web;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;

import app.measurement.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Fragment base that owns a view binding. The binding is created once per view, cleared when the
 * view is destroyed, and only handed out while non-null.
 */
public abstract class BaseBindingFragment<Binding extends u1.a_2> extends p_2 {
    public Binding binding;

    public abstract int getLayoutRes();

    public abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void prepareArguments();

    public abstract void setupViews();

    public abstract void onShow();

    public abstract void onHide();

    public abstract void restoreState(Bundle bundle);

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        prepareArguments();

        // Arguments are optional, so restoreState runs only when a bundle was supplied.
        Bundle args = r;
        if (args != null) {
            restoreState(args);
        }

        setupViews();
    }

    @Override
    public void L() {
        // Dropping the binding here stops the fragment holding onto a dead view.
        binding = null;
        R = true;
    }

    @Override
    public void S() {
        R = true;
        Context ctx = n();
        if (ctx != null) {
            AppUtils.notifyHost(ctx, getLayoutRes());
        }

        onHide();
    }

    @Override
    public void V() {
        R = true;
        onShow();
    }

    @Override
    public void G(Context context) {
        super.G(context);
        AppUtils.notifyHost(context, getLayoutRes());
    }

    @Override
    public View J(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Reuses an existing binding rather than inflating a second one.
        if (binding == null) {
            binding = createBinding(inflater, container);
        }

        return binding == null ? null : binding.a();
    }

    @Override
    public void W(View view, Bundle savedInstanceState) {
        binding(b -> {
            onBindingReady(b);
            return Unit.INSTANCE;
        });
    }

    public abstract void onBindingReady(Binding binding);

    /**
     * Runs the block only while a binding exists, so callers need no null check.
     */
    public final void binding(Function1<? super Binding, Unit> block) {
        if (binding != null) {
            block.invoke(binding);
        }
    }
}
