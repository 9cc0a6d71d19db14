/*
 * A provider that asks the app component for the Room database on every get and keeps no reference
 * of its own.
 */
package injection;

import com.norravex.database.AppDatabase;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

/** The app's Room database, from the app component. */
public final class DatabaseProvider implements Provider<AppDatabase> {
    public final AppComponent component;

    public DatabaseProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AppDatabase get() {
        AppDatabase database = component.appDatabase();
        // A null from the component fails here with a NullPointerException, before it can reach an
        // injected field.
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
        return database;
    }
}
