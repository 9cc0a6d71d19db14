package com.norravex.common.feature.extensions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Creates the binding on first access and keeps it until the owner's lifecycle is destroyed; a
 * binding made while the owner is already destroyed is returned but not kept.
 */
public abstract class LifecycleViewBindingProperty<R, T extends ViewBinding> implements ViewBinder<R, T> {
    public final Function1 viewBinder;
    /**
     * Null before the first access and again once the clear posted on destroy has run.
     */
    public ViewBinding binding;

    public LifecycleViewBindingProperty(Function1 viewBinder) {
        this.viewBinder = viewBinder;
    }

    public abstract LifecycleOwner getLifecycleOwner(Object thisRef);

    @Override
    public Object bind(Object thisRef, KProperty property) {
        // A kept binding is returned without looking at the lifecycle again.
        ViewBinding cached = binding;
        if (cached != null) {
            return cached;
        }
        Lifecycle lifecycle = getLifecycleOwner(thisRef).getLifecycle();
        ViewBinding created = (ViewBinding) viewBinder.invoke(thisRef);
        // An observer added to a destroyed lifecycle gets no onDestroy, so the binding could never
        // be cleared. It is returned uncached instead, and each later access builds a new one.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(new ClearOnDestroyLifecycleObserver(this));
            binding = created;
        }
        return created;
    }

    /** Clears the property's binding after the owner's destroy callback has run. */
    public static final class ClearOnDestroyLifecycleObserver implements DefaultLifecycleObserver {
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());
        public final LifecycleViewBindingProperty property;

        public ClearOnDestroyLifecycleObserver(LifecycleViewBindingProperty property) {
            this.property = property;
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Posted to a later main-loop message, so code still handling this destroy event can
            // read the binding.
            mainHandler.post(new ClearBindingRunnable(this));
        }
    }
}
