/*
 * Returns the ViewModelStore of the lazily resolved owner, which is where the account sheet's view
 * model is kept.
 */
package com.norravex.settings.presentation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import app.util2.Preconditions;

public final class AccountViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public AccountViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner;
        owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        ViewModelStore store = owner.getViewModelStore();
        // Fails at once with a named error if the owner returns a null store, rather than later
        // inside the view-model lookup.
        Preconditions.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
