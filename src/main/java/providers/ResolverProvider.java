/*
 * Reads the database from the app component on every get, so each get returns whatever instance
 * the component holds.
 */
package providers;

import com.norravex.database.AppDatabase;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

/** The app's Room database, from the app component. */
public final class ResolverProvider implements Provider<AppDatabase> {
    public final AppComponent component;

    public ResolverProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AppDatabase get() {
        AppDatabase value = component.appDatabase();
        // A null database throws NullPointerException here, so callers never receive null.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }
}
