package providers;

import androidx.lifecycle.ViewModel;

import component.ViewModelsProvider;

import java.util.Map;

import javax.inject.Provider;

/** The folder screen's name for component.ViewModelsProvider: the view model factory over a provider map. */
public final class ViewModelFactoryProvider implements Provider {
    public final ViewModelsProvider delegate;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
        this.delegate = new ViewModelsProvider(providers);
    }

    /**
     * Raw type: callers must cast the Object that get returns to ViewModelsProvider's factory
     * type.
     */
    @Override
    public Object get() {
        return delegate.get();
    }
}
