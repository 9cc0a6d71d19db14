/*
 * Supplies the CreationExtras for a view model lookup. It resolves the owner from the shared Lazy
 * and asks it for its default extras when it implements HasDefaultViewModelProviderFactory. It
 * falls back to CreationExtras.Empty when the owner does not implement it or returns null. The
 * extrasProducer constructor argument is not stored, so a caller's producer is never consulted.
 */
package com.norravex.restore.presentation.ui.devices.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        CreationExtras extras;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModel = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModel == null) {
            extras = null;
        } else {
            extras = hasDefaultViewModel.getDefaultViewModelCreationExtras();
        }
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
