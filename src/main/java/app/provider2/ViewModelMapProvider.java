package app.provider2;

import androidx.lifecycle.ViewModel;

import factory.ViewModelFactories;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the view model factory over the map on each get, and rejects a null map.
 */
public final class ViewModelMapProvider implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

    public ViewModelMapProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.providers = provider;
    }

    @Override
    public Object get() {
        Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider = this.providers;
        Map map = provider.get();
        return ViewModelFactories.create(map, "viewModels", map);
    }
}
