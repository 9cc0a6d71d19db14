package com.norravex.login.presentation.ui;

import runtime.LambdaBase;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import callbacks.Producer;

import app.util2.Preconditions;

/**
 * Gives ViewModelLazy this activity's store, so the view model outlives configuration changes.
 */
public final class LoginActivity$ViewModelStoreProducer extends LambdaBase implements Producer {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();

        // Fails fast if the store is null.
        Preconditions.checkNotNullExpressionValue(viewModelStore, "viewModelStore");

        return viewModelStore;
    }

    public LoginActivity$ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
