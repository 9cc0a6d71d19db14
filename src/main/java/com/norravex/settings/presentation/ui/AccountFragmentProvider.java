/*
 * Function0 that returns the fragment given to its constructor on every call; the account sheet
 * passes itself, which makes it the view-model owner.
 */
package com.norravex.settings.presentation.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AccountFragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public AccountFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
