/*
 * Each get calls both providers again and returns a new LocalStoreImpl; no result is kept.
 */
package repository;

import android.content.Context;

import app.data.repo.LocalStoreImpl;

import com.norravex.database.AppDatabase;

import javax.inject.Provider;

/**
 * Builds the local store on the database and Context providers; the id chooses the binding.
 */
public final class RepositoryFactory implements Provider {
    public final Provider database;
    public final Provider context;
    public final int id;

    public RepositoryFactory(Provider database, Provider context, int id) {
        this.database = database;
        this.context = context;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only id 0 is handled; any other id throws AssertionError when get runs.
        switch (id) {
            case 0:
                // database must give an AppDatabase and context a Context, or these casts throw
                // ClassCastException.
                return new LocalStoreImpl((AppDatabase) database.get(), (Context) context.get());
            default:
                throw new AssertionError(id);
        }
    }
}
