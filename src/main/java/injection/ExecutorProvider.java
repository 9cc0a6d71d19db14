/*
 * A provider that fetches the stored app preferences from the app component on every get and
 * doesn't cache them itself.
 */
package injection;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

import preferences.AppPreferences;

/** The stored settings, from the app component. */
public final class ExecutorProvider implements Provider<AppPreferences> {
    public final AppComponent component;

    public ExecutorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AppPreferences get() {
        AppPreferences preferences = component.appPreferences();
        // Stops a null from the component with a NullPointerException, so callers never receive
        // null.
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }
}
