package injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the backup screen's view-model factory over a map from view-model class to provider.
 */
public final class ViewModelFactoryHolder implements Provider<ViewModelProvider.Factory> {
    public final Provider<Map<Class<?>, Provider<ViewModel>>> viewModels;

    public ViewModelFactoryHolder(Provider viewModels) {
        this.viewModels = viewModels;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Provider<ViewModel> provider = viewModels.get().get(modelClass);
                if (provider == null) {
                    throw new IllegalArgumentException("Unknown view model class: " + modelClass);
                }
                return (T) provider.get();
            }
        };
    }
}
