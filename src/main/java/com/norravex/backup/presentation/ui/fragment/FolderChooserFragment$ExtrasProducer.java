/*
 * Supplies the creation extras used when the fragment's view model is built. It resolves the
 * lazily held store owner and returns that owner's default creation extras. It falls back to the
 * empty extras when the owner has no default factory or returns null.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class FolderChooserFragment$ExtrasProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        boolean hasDefaultFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaultFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    /**
     * The first argument is not stored; only the lazy owner is kept, so every invoke reads the
     * owner resolved on first access.
     */
    public FolderChooserFragment$ExtrasProducer(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
