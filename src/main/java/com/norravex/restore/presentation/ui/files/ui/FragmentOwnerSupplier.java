/*
 * Returns the fragment it was given, which is the first link of the view model owner chain.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        return owner;
    }

    public FragmentOwnerSupplier(Fragment owner) {
        super(0);
        this.owner = owner;
    }
}
