/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner, so a producer returning
 * anything else fails with ClassCastException. The backup sheet wraps this in a lazy.
 */
package com.norravex.settings.presentation.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackupViewModelOwnerProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    public BackupViewModelOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
