/*
 * Calls the wrapped supplier on each invoke and casts the result to ViewModelStoreOwner. A result
 * of any other type throws ClassCastException.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) ownerSupplier.invoke();
    }

    public StoreOwnerSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
