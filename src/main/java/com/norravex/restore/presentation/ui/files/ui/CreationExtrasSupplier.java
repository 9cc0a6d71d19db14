/*
 * Supplies the default CreationExtras used when the files view model is created. It resolves the
 * lazily held owner and takes its default extras when the owner also provides a default factory.
 * In every other case it falls back to CreationExtras.Empty.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;

        CreationExtras extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
        // A null from the owner and an owner with no default factory both end here, so invoke
        // never returns null.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }

    public CreationExtrasSupplier(Function0 ownerSupplier, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
