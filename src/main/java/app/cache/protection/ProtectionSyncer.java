package app.cache.protection;

import java.util.Set;

import app.backup.model.BackupStatus;

import app.provider.DaoFactoryProvider;

import backupdao.BackupStatusDao;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import qa.n_2;

import repository.ProtectionStatusRepository;

import kotlin.coroutines.Continuation;

/**
 * Implementation of the {@link ProtectionStatusRepository} interface that marks protected
 * images and files whose hashes are missing from the given set as not protected.
 */
public final class ProtectionSyncer implements ProtectionStatusRepository {

    public final BackupStatusDao protectionDao;

    public ProtectionSyncer(DaoFactoryProvider daoFactoryProvider) {
        Intrinsics.checkNotNullParameter(daoFactoryProvider, "daoFactoryProvider");
        protectionDao = daoFactoryProvider.get(BackupStatusDao.class);
    }

    /**
     * Hashes that are protected in storage but missing from allBackedUpHashes are set to
     * NOT_PROTECTED. An empty set demotes every protected image and file.
     */
    @Override
    public Object updateProtectionFlags(Set<String> allBackedUpHashes, Continuation<? super Unit> $completion) {
        BackupStatus statusTo = BackupStatus.NOT_PROTECTED;
        BackupStatus statusFrom = BackupStatus.PROTECTED;

        BackupStatusDao dao = protectionDao;

        // Images and files are handled in two separate passes, each updating one hash at a time.
        for (String hash : n_2.W(dao.getImageHashesByStatus(statusFrom), allBackedUpHashes)) {
            dao.updateImageStatus(statusTo, hash);
        }

        for (String hash : n_2.W(dao.getFileHashesByStatus(statusFrom), allBackedUpHashes)) {
            dao.updateFileStatus(statusTo, hash);
        }

        return Unit.INSTANCE;
    }
}
