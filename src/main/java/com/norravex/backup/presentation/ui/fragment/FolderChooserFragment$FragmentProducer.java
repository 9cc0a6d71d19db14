/*
 * Wraps a fragment in a no-argument function that always returns that same fragment, so it can act
 * as the owner producer for the view model lookup.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FolderChooserFragment$FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FolderChooserFragment$FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
