/*
 * A no-argument function that returns the activity's ViewModelStore and checks that it is not
 * null. LoginActivity passes it to its ViewModelLazy, so the LoginViewModel lives in and is kept
 * by that activity's own store.
 */
package com.norravex.login.presentation.ui;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import app.util2.Preconditions;

public final class LoginActivity$ViewModelStoreProducer extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();

        Preconditions.checkNotNullExpressionValue(viewModelStore, "viewModelStore");

        return viewModelStore;
    }

    public LoginActivity$ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
