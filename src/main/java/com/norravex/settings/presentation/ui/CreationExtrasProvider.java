/*
 * Supplies the CreationExtras used when the settings view model is created, taking them from the
 * store owner held in a lazy value that the store provider also reads. If that owner offers
 * default extras they are returned; otherwise the empty extras singleton is used.
 */
package com.norravex.settings.presentation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    @Override
    public Object invoke() {
        // Reading the lazy resolves the owner on its first use, and later reads get the same
        // owner.
        ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        boolean z = ownerOf instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        if (z) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ownerOf;
        }
        // Falls back when the owner has no default factory or reports null extras, so this method
        // never returns null.
        if (!(hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null)) {
            return creationExtras;
        }
        return CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
