/*
 * Supplies the view-model factory: each get() reads the current class-to-provider map and passes
 * it, with the label "viewModels", to ViewModelFactories.create.
 */
package component;

import androidx.lifecycle.ViewModel;

import factory.ViewModelFactories;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelsProvider implements Provider {

    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

    public ViewModelsProvider(final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
        this.providers = providers;
    }

    @Override
    public Object get() {
        final var map = providers.get();
        return ViewModelFactories.create(map, "viewModels", map);
    }
}
