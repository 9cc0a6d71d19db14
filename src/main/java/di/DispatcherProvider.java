package di;

import providers.ComponentDataProvider;

/** The files screen's name for the logger provider. */
public final class DispatcherProvider extends ComponentDataProvider {
    public DispatcherProvider(AppComponent component) {
        // ComponentDataProvider does all the work; this class only renames it.
        super(component);
    }
}
