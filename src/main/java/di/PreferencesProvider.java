package di;

import providers.ComponentStorageProvider;

/** The files screen's name for the stored credential provider. */
public final class PreferencesProvider extends ComponentStorageProvider {
    public PreferencesProvider(AppComponent component) {
        // ComponentStorageProvider supplies all behaviour; this class adds none.
        super(component);
    }
}
