package di;

import androidx.lifecycle.ViewModel;

import component.ViewModelsProvider;

import java.util.Map;

import javax.inject.Provider;

/** The files screen's name for component.ViewModelsProvider: the view model factory over a provider map. */
public final class MapViewModelFactoryProvider implements Provider {
    public final ViewModelsProvider delegate;

    public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
        // One ViewModelsProvider is made here, and every get delegates to it, so any state it
        // holds is shared.
        this.delegate = new ViewModelsProvider(providers);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
