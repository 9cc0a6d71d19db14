/*
 * A hand-wired dependency graph that turns an Android Context into a DaoProvider. The constructor
 * builds it from the bottom up. The context goes into a ValueFactory, and a database provider is
 * built on it. Five DAO providers are built on the database provider and registered by class in a
 * provider map. A final provider over that map yields the DaoProvider. Each SwitchingProvider is
 * wrapped in a CachingProvider, and later steps read fields set by earlier ones, so the statements
 * must stay in this order.
 */
package injection;

import android.content.Context;

import dao.ImageDao;
import app.backup.dao.FileDao;
import app.backup.dao.FolderDao;
import app.di.providers.SwitchingProvider;
import androidx.room.Dao;
import app.provider.DaoProvider;

import backupdao.BackupStatusDao;
import backupdao.DeleteDao;

import com.norravex.database.AppDatabase;

import scoping.CachingProvider;
import scoping.ProviderMapFactory;
import factory.ValueFactory;

import inject.InstanceProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class AppComponent {
    public InstanceProvider<Context> contextProvider;
    public InstanceProvider<AppDatabase> appDatabaseProvider;
    public InstanceProvider<FileDao> fileDaoProvider;
    public InstanceProvider<BackupStatusDao> backupStatusDaoProvider;
    public InstanceProvider<FolderDao> folderDaoProvider;
    public InstanceProvider<ImageDao> backupDaoProvider;
    public InstanceProvider<DeleteDao> deleteDaoProvider;
    public InstanceProvider<Map<Class<? extends Dao>, InstanceProvider<Dao>>> daoProvidersMapProvider;
    public InstanceProvider<DaoProvider> daoProviderProvider;

    public AppComponent(Context context, AppModule module) {
        // The ValueFactory is stored as contextProvider and reused as the upstream of the database
        // provider.
        ValueFactory contextFactory = (ValueFactory) (contextProvider = new ValueFactory<>(context));
        InstanceProvider databaseSource = new SwitchingProvider(contextFactory, 18);
        Object empty = CachingProvider.UNINITIALIZED;
        // The instanceof guard wraps only a provider that is not already a CachingProvider, so no
        // provider is wrapped twice.
        if (!(databaseSource instanceof CachingProvider)) {
            databaseSource = new CachingProvider<>(databaseSource);
        }
        this.appDatabaseProvider = databaseSource;
        InstanceProvider fileDaoSource = new SwitchingProvider(databaseSource, 22);
        this.fileDaoProvider = !(fileDaoSource instanceof CachingProvider) ? new CachingProvider<>(fileDaoSource) : fileDaoSource;
        // Each DAO provider below reads appDatabaseProvider, so all five are built on the one
        // cached database provider.
        InstanceProvider<AppDatabase> database = this.appDatabaseProvider;
        InstanceProvider backupStatusDaoSource = new SwitchingProvider(database, 23);
        this.backupStatusDaoProvider = !(backupStatusDaoSource instanceof CachingProvider) ? new CachingProvider<>(backupStatusDaoSource) : backupStatusDaoSource;
        InstanceProvider<AppDatabase> database1 = this.appDatabaseProvider;
        InstanceProvider folderDaoSource = new SwitchingProvider(database1, 21);
        this.folderDaoProvider = !(folderDaoSource instanceof CachingProvider) ? new CachingProvider<>(folderDaoSource) : folderDaoSource;
        InstanceProvider<AppDatabase> database2 = this.appDatabaseProvider;
        InstanceProvider backupDaoSource = new SwitchingProvider(database2, 20);
        this.backupDaoProvider = !(backupDaoSource instanceof CachingProvider) ? new CachingProvider<>(backupDaoSource) : backupDaoSource;
        InstanceProvider<AppDatabase> database3 = this.appDatabaseProvider;
        InstanceProvider deleteDaoSource = new SwitchingProvider(database3, 24);
        this.deleteDaoProvider = !(deleteDaoSource instanceof CachingProvider) ? new CachingProvider<>(deleteDaoSource) : deleteDaoSource;
        // The builder is sized for the five DAO entries. Its map is a LinkedHashMap keyed by DAO
        // class, so entries keep this insertion order and a repeated class would replace the
        // earlier provider.
        ProviderMapFactory.Builder builder = ProviderMapFactory.builder(5);
        InstanceProvider<FileDao> fileDaos = this.fileDaoProvider;
        LinkedHashMap map1 = builder.map;
        // A null provider fails here with a NullPointerException whose message is "provider".
        Objects.requireNonNull(fileDaos, "provider");
        map1.put(FileDao.class, fileDaos);
        InstanceProvider<BackupStatusDao> backupStatusDaos = this.backupStatusDaoProvider;
        LinkedHashMap map2 = builder.map;
        Objects.requireNonNull(backupStatusDaos, "provider");
        map2.put(BackupStatusDao.class, backupStatusDaos);
        InstanceProvider<FolderDao> folderDaos = this.folderDaoProvider;
        LinkedHashMap map3 = builder.map;
        Objects.requireNonNull(folderDaos, "provider");
        map3.put(FolderDao.class, folderDaos);
        InstanceProvider<ImageDao> backupDaos = this.backupDaoProvider;
        LinkedHashMap map4 = builder.map;
        Objects.requireNonNull(backupDaos, "provider");
        map4.put(ImageDao.class, backupDaos);
        InstanceProvider<DeleteDao> deleteDaos = this.deleteDaoProvider;
        LinkedHashMap map5 = builder.map;
        Objects.requireNonNull(deleteDaos, "provider");
        map5.put(DeleteDao.class, deleteDaos);
        // The built map factory becomes daoProvidersMapProvider and also the upstream of the
        // registry provider.
        ProviderMapFactory mapFactory = (ProviderMapFactory) (daoProvidersMapProvider = builder.build());
        InstanceProvider registrySource = new SwitchingProvider(mapFactory, 19);
        daoProviderProvider = !(registrySource instanceof CachingProvider) ? new CachingProvider<>(registrySource) : registrySource;
    }

    /**
     * Returns whatever the cached registry provider yields; every DAO is reached through that one
     * object.
     */
    public DaoProvider getDaoProvider() {
        return daoProviderProvider.get();
    }
}
