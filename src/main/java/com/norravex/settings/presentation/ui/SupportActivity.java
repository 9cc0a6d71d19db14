/*
 * Sets up the inherited web view screen for support: the support title, the page URL read from the
 * support_link string, and false for the connection-error flag.
 */
package com.norravex.settings.presentation.ui;

import backupandroid.trustboxbackup.com.R;

import app.ui.web.WebViewActivity;

import app.util2.Preconditions;

public final class SupportActivity extends WebViewActivity {
    @Override
    public boolean showsConnectionError() {
        return false;
    }

    @Override
    public int getPageTitleRes() {
        return R.string.support;
    }

    @Override
    public String getPageUrl() {
        String string = getString(R.string.support_link);
        Preconditions.checkNotNullExpressionValue(string, "getString(R.string.support_link)");
        return string;
    }
}
