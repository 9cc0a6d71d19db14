/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner, so a producer returning
 * anything else fails with ClassCastException. The account sheet wraps this in a lazy.
 */
package com.norravex.settings.presentation.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AccountViewModelOwnerProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    public AccountViewModelOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
