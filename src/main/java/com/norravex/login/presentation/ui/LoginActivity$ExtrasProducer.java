/*
 * A no-argument function that returns the wrapped activity's default view-model creation extras
 * when invoked; LoginActivity passes it to its ViewModelLazy.
 */
package com.norravex.login.presentation.ui;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class LoginActivity$ExtrasProducer extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public LoginActivity$ExtrasProducer(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
