package app.provider2;

import androidx.lifecycle.ViewModel;

import inject.ProviderChecks;

import java.util.Map;

import oa.a_2;

/**
 * Looks up the view model map lazily on each get, and rejects a null map.
 */
public final class ViewModelMapProvider implements a_2 {
    public final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> providers;

    public ViewModelMapProvider(a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> provider) {
        this.providers = provider;
    }

    @Override
    public Object get() {
        a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> provider = this.providers;
        Map map = provider.get();
        return ProviderChecks.checkNotNull(map, "viewModels", map);
    }
}
