package di;

import providers.ComponentCacheProvider;

/** The files screen's name for the string resources provider. */
public final class ContextProvider extends ComponentCacheProvider {
    public ContextProvider(AppComponent component) {
        // All behaviour comes from ComponentCacheProvider; nothing here changes it.
        super(component);
    }
}
