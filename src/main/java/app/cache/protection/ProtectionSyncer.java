package app.cache.protection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.backup.dao.FileDao;
import app.backup.model.BackupStatus;
import app.backup.model.FileEntity;
import app.backup.model.ImageEntity;

import app.provider.DaoFactoryProvider;

import backupdao.BackupStatusDao;

import dao.ImageDao;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import repository.ProtectionStatusRepository;

import kotlin.coroutines.Continuation;

/**
 * Implementation of the {@link ProtectionStatusRepository} interface that marks protected
 * images and files whose paths are missing from the given set as not protected.
 */
public final class ProtectionSyncer implements ProtectionStatusRepository {

    public final BackupStatusDao protectionDao;
    public final ImageDao imageDao;
    public final FileDao fileDao;

    public ProtectionSyncer(DaoFactoryProvider daoFactoryProvider) {
        Intrinsics.checkNotNullParameter(daoFactoryProvider, "daoFactoryProvider");
        protectionDao = daoFactoryProvider.get(BackupStatusDao.class);
        imageDao = daoFactoryProvider.get(ImageDao.class);
        fileDao = daoFactoryProvider.get(FileDao.class);
    }

    /**
     * Protected images and files whose paths are missing from allBackedUpPaths are set to
     * NOT_PROTECTED, by hash. An empty set demotes every protected image and file.
     */
    @Override
    public Object updateProtectionFlags(Set<String> allBackedUpPaths, Continuation<? super Unit> $completion) {
        BackupStatus statusTo = BackupStatus.NOT_PROTECTED;
        BackupStatus statusFrom = BackupStatus.PROTECTED;

        BackupStatusDao dao = protectionDao;

        // Images and files are handled in two separate passes, each updating one hash at a time.
        for (String hash : CollectionsKt.subtract(dao.getImageHashesByStatus(statusFrom), keptImageHashes(allBackedUpPaths))) {
            dao.updateImageStatus(statusTo, hash);
        }

        for (String hash : CollectionsKt.subtract(dao.getFileHashesByStatus(statusFrom), keptFileHashes(allBackedUpPaths))) {
            dao.updateFileStatus(statusTo, hash);
        }

        return Unit.INSTANCE;
    }

    /** The hashes of the protected images whose paths are among the given ones. */
    private Set<String> keptImageHashes(Set<String> paths) {
        Set<String> hashes = new HashSet<>();
        for (ImageEntity image : (List<ImageEntity>) imageDao.getFilesByStatus(BackupStatus.PROTECTED)) {
            if (paths.contains(image.path)) {
                hashes.add(image.sha256);
            }
        }
        return hashes;
    }

    /** The hashes of the protected files whose paths are among the given ones. */
    private Set<String> keptFileHashes(Set<String> paths) {
        Set<String> hashes = new HashSet<>();
        for (FileEntity file : (List<FileEntity>) fileDao.getFilesByStatus(BackupStatus.PROTECTED)) {
            if (paths.contains(file.path)) {
                hashes.add(file.sha256);
            }
        }
        return hashes;
    }
}
