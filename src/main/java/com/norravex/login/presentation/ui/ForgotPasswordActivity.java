/*
 * A web screen whose page, menu, title and layout come from the BaseWebActivity hooks it
 * overrides. Its URL comes from the launching intent's FORGOT_PASSWORD_URL extra.
 */
package com.norravex.login.presentation.ui;

import android.content.Context;
import android.content.Intent;

import backupandroid.trustboxbackup.com.R;

import app.ui.web.BaseWebActivity;

import app.util2.Preconditions;

public final class ForgotPasswordActivity extends BaseWebActivity {

    @Override
    public int getMenuItemId() {
        return R.id.action_open_in_browser;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_web;
    }

    @Override
    public String getPageUrl() {
        Intent intent = getIntent();
        Preconditions.checkNotNullExpressionValue(intent, "intent");
        Context context = getApplicationContext();
        Preconditions.checkNotNullExpressionValue(context, "applicationContext");

        // A missing extra gives null; an empty string is returned as is, because only null is
        // rejected.
        String extra = intent.getStringExtra("FORGOT_PASSWORD_URL");

        // With no URL there is no page to load, so the screen stops with an IllegalStateException
        // whose message is the localized no_url string.
        if (extra == null) {
            String string = context.getString(R.string.no_url);
            Preconditions.checkNotNullExpressionValue(string, "context.getString(R.string.no_url)");
            String errorMessage = string.toString();
            throw new IllegalStateException(errorMessage);
        }
        return extra;
    }

    @Override
    public int getPageTitleRes() {
        return R.string.cant_login_tv_text;
    }

    /**
     * A failed page load shows the no-internet snackbar on this screen.
     */
    @Override
    public boolean showsConnectionError() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }
}
