/*
 * Returns the ViewModelStore of the lazily resolved owner, which the view model lazy uses as the
 * place where the view model instance is kept and looked up.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class FolderChooserFragment$StoreProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        // Fails at once with a named message if the owner hands back a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

    public FolderChooserFragment$StoreProducer(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
