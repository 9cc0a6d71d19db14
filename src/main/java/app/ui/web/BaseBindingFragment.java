/*
 * Base for fragments built on a ViewBinding: subclasses create the binding and fill in the hook
 * methods, and the lifecycle overrides call them in a fixed order. onCreate runs prepareArguments,
 * then restoreState with the arguments, then setupViews. onCreateView creates the binding,
 * onViewCreated hands it to onBindingReady, and onDestroyView clears it. The binding field is the
 * shared state, and withBinding runs code only while it is set. onAttach and onResume pass
 * getLayoutRes to AppUtils.reportProgress.
 */
package app.ui.web;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.measurement.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class BaseBindingFragment<Binding extends ViewBinding> extends Fragment {
    public Binding binding;

    public abstract int getLayoutRes();

    public abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void prepareArguments();

    public abstract void setupViews();

    public abstract void onShow();

    public abstract void onHide();

    public abstract void restoreState(Bundle bundle);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareArguments();

        Bundle args = getArguments();
        // restoreState receives the fragment arguments, not savedInstanceState, and is skipped
        // when none were set; all three hooks run before any view exists.
        if (args != null) {
            restoreState(args);
        }

        setupViews();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context ctx = getContext();
        if (ctx != null) {
            AppUtils.reportProgress(ctx, getLayoutRes());
        }

        onHide();
    }

    @Override
    public void onStop() {
        super.onStop();
        onShow();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppUtils.reportProgress(context, getLayoutRes());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // After onDestroyView the field is null, so each new view gets a fresh binding.
        if (binding == null) {
            binding = createBinding(inflater, container);
        }

        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        withBinding(b -> {
            onBindingReady(b);
            return Unit.INSTANCE;
        });
    }

    public abstract void onBindingReady(Binding binding);

    public final void withBinding(Function1<? super Binding, Unit> block) {
        if (binding != null) {
            block.invoke(binding);
        }
    }
}
