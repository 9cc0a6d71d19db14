package injection;

import androidx.lifecycle.ViewModel;

import component.ViewModelsProvider;

import java.util.Map;

import javax.inject.Provider;

/** The backup screen's name for component.ViewModelsProvider: the view model factory over a provider map. */
public final class ViewModelFactoryHolder implements Provider {
    public final ViewModelsProvider delegate;

    public ViewModelFactoryHolder(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModels) {
        // The map provider is passed on without being called here.
        this.delegate = new ViewModelsProvider(viewModels);
    }

    @Override
    public Object get() {
        // Each get returns what ViewModelsProvider returns, untyped.
        return delegate.get();
    }
}
