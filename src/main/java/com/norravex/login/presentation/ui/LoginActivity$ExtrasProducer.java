package com.norravex.login.presentation.ui;

import runtime.LambdaBase;

import androidx.activity.ComponentActivity;

import callbacks.Producer;

/**
 * Supplies the activity's default creation extras to ViewModelLazy.
 */
public final class LoginActivity$ExtrasProducer extends LambdaBase implements Producer {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    /**
     * The extrasProducer argument is not stored; invoke() always uses the activity's own extras.
     */
    public LoginActivity$ExtrasProducer(Producer extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
