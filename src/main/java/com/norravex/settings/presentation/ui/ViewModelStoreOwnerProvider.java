/*
 * Turns a function that returns a fragment into one that returns it as a ViewModelStoreOwner,
 * calling the wrapped function each time; the cast fails if the result is not an owner.
 */
package com.norravex.settings.presentation.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
