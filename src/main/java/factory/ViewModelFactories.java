package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/** The view model factory over a map from view model class to provider. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * Checks the map under the given parameter name and returns a factory that builds each view
     * model through its provider.
     */
    public static ViewModelProvider.Factory create(Map providers, String name, Map creators) {
        // Throws, naming the parameter by name, when providers is null. Only creators reaches the
        // factory.
        Intrinsics.checkNotNullParameter(providers, name);
        return new MapFactory(creators);
    }

    public static final class MapFactory implements ViewModelProvider.Factory {
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

        public MapFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
            this.creators = creators;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The lookup is by exact class: a subclass of a mapped view model finds no provider
            // and is rejected.
            Provider<ViewModel> creator = creators.get(modelClass);
            if (creator == null) {
                throw new IllegalArgumentException("Unknown view model class " + modelClass);
            }
            // Unchecked cast: each class in the map must be paired with a provider of that class,
            // or the caller's cast fails.
            return (T) creator.get();
        }
    }
}
