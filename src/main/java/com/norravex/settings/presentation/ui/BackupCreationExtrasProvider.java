/*
 * Supplies the CreationExtras for the backup sheet's view model. It returns the lazily resolved
 * owner's default creation extras, or CreationExtras.Empty when the owner has no default factory
 * or returns null.
 */
package com.norravex.settings.presentation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class BackupCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public BackupCreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner;
        owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // The Empty fallback keeps the result non-null for the view-model factory.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
