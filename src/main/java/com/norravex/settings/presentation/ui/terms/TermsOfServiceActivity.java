package com.norravex.settings.presentation.ui.terms;

import app.ui.web.WebViewActivity;
import app.util2.Preconditions;

import backupandroid.trustboxbackup.com.R;

/**
 * Read-only web page for the terms URL from string resources. A failed load shows no snackbar
 * here.
 */
public final class TermsOfServiceActivity extends WebViewActivity {
    @Override
    public int getPageTitleRes() {
        return R.string.terms_of_services_title;
    }

    @Override
    public String getPageUrl() {
        String string = getString(R.string.terms_of_services_url);
        Preconditions.checkNotNullExpressionValue(string, "getString(R.string.terms_of_services_url)");
        return string;
    }

    @Override
    public boolean showsConnectionError() {
        return false;
    }
}
