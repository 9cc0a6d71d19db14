/*
 * Injection provider that asks the AppComponent for its AppPreferences on every get and returns
 * them, failing at once with a NullPointerException if the component hands back null.
 */
package app.provider2;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

import preferences.AppPreferences;

public final class ApiProvider implements Provider {
    public final AppComponent component;

    public ApiProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        AppPreferences appPreferences = appComponent.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        return appPreferences;
    }
}
