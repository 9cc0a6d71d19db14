/*
 * Supplies the terms of service texts and URL to the shared agree screen and handles the user's
 * acceptance. prepareDialog builds a Dagger component from the activity's core component and
 * stores the preferences and the view model factory in inherited fields. onAgreed depends on that:
 * it records the terms acceptance in localStorage, then asks the launcher provider to open the
 * main screen.
 */
package com.norravex.settings.presentation.ui.terms;

import java.util.Objects;

import backupandroid.trustboxbackup.com.R;

import app.measurement.AppUtils;
import app.ui.legal.LegalDocsActivity;
import app.util2.Preconditions;

import component.ComponentContract;
import component.DaggerComponent;

import di.AppComponent;

import preferences.AppPreferences;

public final class TermsOfServiceAgreeActivity extends LegalDocsActivity {
    @Override
    public int getDisclaimerResId() {
        return R.string.disclaimer_tos;
    }

    @Override
    public int getMessageResId() {
        return R.string.terms_of_services_message;
    }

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
    public int getTitleResId() {
        return R.string.terms_of_services_title;
    }

    @Override
    public void onAgreed() {
        AppPreferences appPreferences = this.localStorage;
        // If localStorage was never set by prepareDialog, nothing is recorded and an uninitialized
        // property exception is thrown instead.
        if (appPreferences != null) {
            appPreferences.acceptTerms();
            // The acceptance is saved before the main screen is opened.
            AppUtils.getLauncherProvider(this).openMain(this);
            return;
        }
        Preconditions.throwUninitializedPropertyAccessException("localStorage");
        throw null;
    }

    @Override
    public void prepareDialog() {
        ComponentContract.Builder contractBuilder = DaggerComponent.builder();
        AppComponent coreComponentFromActivity = AppUtils.getCoreComponentFromActivity(this);
        DaggerComponent.Builder builder = (DaggerComponent.Builder) contractBuilder;
        builder.module = coreComponentFromActivity;
        DaggerComponent.ComponentImpl build = (DaggerComponent.ComponentImpl) builder.build();
        AppPreferences providePreferences = build.appModule.appPreferences();
        // A null from the module fails here, before localStorage is assigned.
        Objects.requireNonNull(providePreferences, "Cannot return null from a non-@Nullable component method");
        this.localStorage = providePreferences;
        this.viewModelFactory = build.viewModelFactoryProvider.get();
    }
}
