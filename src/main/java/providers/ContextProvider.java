/*
 * Reads the Context from the app component on every get.
 */
package providers;

import android.content.Context;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

/** The app component's Context. */
public final class ContextProvider implements Provider<Context> {
    public final AppComponent component;

    public ContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        Context value = component.context();
        // A null Context throws NullPointerException with this message, so callers never receive
        // null.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }
}
