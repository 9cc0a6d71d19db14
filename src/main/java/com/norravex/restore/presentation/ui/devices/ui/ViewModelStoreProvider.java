/*
 * Supplies a ViewModelStore by reading the owner from the shared Lazy and returning its store
 * after a not-null check. In DevicesFragment this Lazy is the same one CreationExtrasProvider
 * reads, so the store and the extras come from one owner.
 */
package com.norravex.restore.presentation.ui.devices.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import app.util2.Preconditions;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Preconditions.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
