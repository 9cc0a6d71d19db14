package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * View model factories over a map of view model class to provider.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * A factory that builds each view model from its provider in creators; name only labels the
     * error for a class with no provider, and fallback is searched for a supertype entry.
     */
    public static ViewModelProvider.Factory create(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators,
            String name, Map<Class<? extends ViewModel>, Provider<ViewModel>> fallback) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Provider<ViewModel> creator = creators.get(modelClass);
                if (creator == null) {
                    for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : fallback.entrySet()) {
                        if (modelClass.isAssignableFrom(entry.getKey())) {
                            creator = entry.getValue();
                            break;
                        }
                    }
                }
                if (creator == null) {
                    throw new IllegalArgumentException("No provider in " + name + " for " + modelClass);
                }
                return (T) creator.get();
            }
        };
    }
}
