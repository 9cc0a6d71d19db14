/*
 * Returns the ViewModelStore of the owner held by the lazy, resolving that owner on first use. A
 * null store fails the check with the message "owner.viewModelStore".
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");

        return store;
    }

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
