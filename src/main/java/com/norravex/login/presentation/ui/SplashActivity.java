/*
 * Chooses the first screen from the stored login, privacy-policy and terms-of-service flags, opens
 * it through the ScreenLauncher, and then finishes. getDestination checks the flags from the most
 * complete state down to the least, and navigateTo maps each LaunchScreen value to one launcher
 * call.
 */
package com.norravex.login.presentation.ui;

import android.os.Bundle;

import app.measurement.AppUtils;

import di.AppComponent;

import navigation.ScreenLauncher;

import preferences.AppPreferences;

import screens.BaseSplashActivity;

public final class SplashActivity extends BaseSplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent component = AppUtils.getCoreComponentFromActivity(this);
        AppPreferences settings = component.appPreferences();
        LaunchScreen destination = getDestination(settings);

        navigateTo(destination);
    }

    private LaunchScreen getDestination(AppPreferences settings) {
        // Non-short-circuit & evaluates every getter even when an earlier one is false. Logged in
        // with privacy accepted but terms not accepted gives TERMS_OF_SERVICE. Any state that is
        // not logged in gives LOGIN, whatever the two accepted flags hold.
        if (settings.isLoggedIn() & settings.isPpAccepted() & settings.isTosAccepted()) {
            return LaunchScreen.BACKUP;
        } else if (settings.isLoggedIn() & settings.isPpAccepted()) {
            return LaunchScreen.TERMS_OF_SERVICE;
        } else if (settings.isLoggedIn()) {
            return LaunchScreen.PRIVACY_POLICY;
        } else {
            return LaunchScreen.LOGIN;
        }
    }

    public final void navigateTo(LaunchScreen launchScreen) {
        ScreenLauncher launcherProvider = AppUtils.getLauncherProvider(this);

        switch (launchScreen) {
            case LOGIN:
                launcherProvider.openLogin(this);
                break;

            case PRIVACY_POLICY:
                launcherProvider.openPrivacyPolicy(this);
                break;

            case TERMS_OF_SERVICE:
                launcherProvider.openTermsOfService(this);
                break;

            case BACKUP:
                launcherProvider.openMain(this);
                break;
        }

        // Runs after every case, so the splash screen closes once the next screen has been opened.
        finish();
    }
}
