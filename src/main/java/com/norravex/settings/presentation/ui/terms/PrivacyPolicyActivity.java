package com.norravex.settings.presentation.ui.terms;

import app.ui.web.WebViewActivity;
import app.util2.Preconditions;

import backupandroid.trustboxbackup.com.R;

/**
 * Read-only web page for the privacy policy URL from string resources. A failed load shows no
 * snackbar here.
 */
public final class PrivacyPolicyActivity extends WebViewActivity {
    @Override
    public int getPageTitleRes() {
        return R.string.privacy_policy_title;
    }

    @Override
    public String getPageUrl() {
        String string = getString(R.string.privacy_policy_url);
        Preconditions.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy_url)");
        return string;
    }

    @Override
    public boolean showsConnectionError() {
        return false;
    }
}
