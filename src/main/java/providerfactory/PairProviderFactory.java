/*
 * Each get asks both providers again and builds a new LocalStoreImpl; nothing here keeps the
 * result.
 */
package providerfactory;

import android.content.Context;

import app.data.repo.LocalStoreImpl;

import com.norravex.database.AppDatabase;

import javax.inject.Provider;

/**
 * Builds the local store on the database and Context providers; the id chooses the binding.
 */
public final class PairProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int id;

    public PairProviderFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only id 0 is handled; any other id throws AssertionError when get runs.
        switch (id) {
            case 0:
                // first must give an AppDatabase and second a Context, or these casts throw
                // ClassCastException.
                return new LocalStoreImpl((AppDatabase) first.get(), (Context) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
