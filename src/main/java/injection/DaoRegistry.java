/*
 * A DaoProvider that finds a DAO's provider by class in a map and asks that provider for an
 * instance.
 */
package injection;

import androidx.room.Dao;
import app.provider.DaoProvider;

import javax.inject.Provider;

import java.util.Map;

public final class DaoRegistry implements DaoProvider {
    public final Map<Class<? extends Dao>, Provider<Dao>> daoProviders;

    public DaoRegistry(Map<Class<? extends Dao>, Provider<Dao>> daoProviders) {
        this.daoProviders = daoProviders;
    }

    @Override
    public <T extends Dao> T getDao(Class<T> key) {
        Provider<Dao> provider = daoProviders.get(key);
        Dao dao;
        if (provider == null) {
            dao = null;
        } else {
            dao = provider.get();
        }
        // A class with no provider and a provider that returns null both end here in
        // IllegalStateException; the cast to T below is unchecked.
        if (dao == null) {
            throw new IllegalStateException("Please add @DaoKey for:" + key);
        }
        return (T) dao;
    }
}
