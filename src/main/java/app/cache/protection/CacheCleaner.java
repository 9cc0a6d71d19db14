/*
 * Clears cached rows through a DeleteDao fetched once from the factory at construction. clearCache
 * runs synchronously and returns Unit without suspending.
 */
package app.cache.protection;

import app.provider.DaoFactoryProvider;

import backupdao.DeleteDao;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import repository.CacheRepository;

import kotlin.coroutines.Continuation;

/**
 * Implementation of the {@link CacheRepository} interface that deletes the stored
 * images, folders and files.
 */
public final class CacheCleaner implements CacheRepository {

    public final DeleteDao cacheDao;

    public CacheCleaner(DaoFactoryProvider daoFactoryProvider) {
        Intrinsics.checkNotNullParameter(daoFactoryProvider, "daoFactoryProvider");
        this.cacheDao = daoFactoryProvider.get(DeleteDao.class);
    }

    @Override
    public Object clearCache(Continuation<? super Unit> $completion) {
        DeleteDao dao = this.cacheDao;
        // The order is images, then folders, then files. Nothing here wraps the three calls in a
        // single transaction, so a throw part-way leaves the earlier deletes applied.
        dao.deleteAllImages();
        dao.deleteAllFolders();
        dao.deleteAllFiles();
        return Unit.INSTANCE;
    }
}
