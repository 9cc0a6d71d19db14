/*
 * Asks the app component for its preferences on every get and keeps no copy.
 */
package providers;

import preferences.AppPreferences;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

/** The stored settings, from the app component. */
public final class SettingsProvider implements Provider<AppPreferences> {
    public final AppComponent component;

    public SettingsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AppPreferences get() {
        AppPreferences value = component.appPreferences();
        // A null result throws NullPointerException with this message, so get never returns null.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }
}
