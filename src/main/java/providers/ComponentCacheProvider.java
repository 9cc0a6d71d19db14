/*
 * Fetches the string provider from the app component on every get and keeps nothing itself.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import strings.StringProvider;

import di.AppComponent;

/**
 * Gives out the app component's stringProvider: the string resources.
 */
public class ComponentCacheProvider implements Provider<StringProvider> {
    public final AppComponent component;

    public ComponentCacheProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public StringProvider get() {
        // A null from the component stops here with NullPointerException rather than reaching the
        // caller.
        return Objects.requireNonNull(component.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
