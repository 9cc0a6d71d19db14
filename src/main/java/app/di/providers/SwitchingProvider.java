/*
 * Builds one of 29 numbered bindings, or a default one, chosen by a fixed integer id, each from
 * the single object the wrapped dependency provider returns. get() asks the dependency anew and
 * casts its result to the type that id expects, so a dependency of the wrong type ends in
 * ClassCastException. Nothing is cached here: each call builds a fresh object or Retrofit proxy.
 * Types line up across ids, e.g. id 3 produces the HttpLoggingInterceptor that id 4 consumes, and
 * id 10 produces the SoapRetrofitHolder that ids 0, 25, 27 and 28 consume.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import accountapi.AccountSoapApi;

import dralavex.BackupSoapApi;

import backupdao.BackupStatusDao;

import backupdao.DeleteDao;

import app.provider.DaoFactoryProvider;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import com.norravex.common.data.soap.SoapXmlHolder;

import com.norravex.common.data.soap.BackupUploadApi;

import com.norravex.database.AppDatabase;

import app.backup.dao.FileDao;

import app.backup.dao.FolderDao;

import dao.ImageDao;

import app.logging.BackupLogFile;

import androidx.room.Room;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import di.OkHttpLogger;

import logging.Logger;

import mainapi.MainSoapApi;

import network.HttpLogger;

import interceptors.InterceptorsContainer;
import kotlin.collections.CollectionsKt;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import nethelper.NetworkHelperImpl;

import app.notification.BackupNotifier;

import preferences.AppPreferences;

import preferences.SharedAppPreferences;

import prefshelper.PreferencesHelperImpl;

import app.cache.protection.ProtectionSyncer;

import app.data.repo.LocalStore;

import injection.DaoRegistry;

import color.FieldColorStates;

import app.backup.api.BackupServiceApi;

import strings.StringProvider;

import strings.StringProviderImpl;

import text.StringUseCase;

import app.backup.usecase.FoldersUseCase;

import app.backup.usecase.RepositoryHolder;

/** Provides one of several bindings, chosen by id, from a single dependency provider */
public final class SwitchingProvider implements inject.InstanceProvider {
  /**
   * Fixed at construction; values 0 to 28 pick a numbered case and any other value, negative ones
   * included, falls through to the default.
   */
  public final int id;
  /**
   * Queried on every get(); what it must return depends on id, e.g. a Context for ids 6, 7, 8, 13,
   * 14, 16, 17 and 18, and an AppDatabase for ids 20 to 24.
   */
  public final javax.inject.Provider<?> dependency;

  public SwitchingProvider(javax.inject.Provider dependency, int id) {
    this.id = id;
    this.dependency = dependency;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        // Creates a Retrofit service proxy for BackupSoapApi from the holder's Retrofit instance;
        // ids 25, 27 and 28 repeat this pattern for other interfaces.
        BackupSoapApi api = holder.retrofit.create(BackupSoapApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      case 1:
        return new RepositoryHolder((LocalStore) dependency.get());

      case 2:
        return new FoldersUseCase((LocalStore) dependency.get());

      case 3: {
        Logger logger = (Logger) dependency.get();
        // The app Logger reaches the interceptor through two wrappers, OkHttpLogger and then
        // HttpLogger, the latter being what the interceptor's constructor takes.
        OkHttpLogger adapter = new OkHttpLogger(logger);
        HttpLogger httpLogger = new HttpLogger(adapter);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(httpLogger);
        // BASIC logs only request and response lines, leaving headers and bodies unlogged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
      }

      case 4: {
        HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) dependency.get();
        List list = CollectionsKt.listOf(interceptor);
        // The interceptor becomes the only entry of the first list, while the second list stays
        // empty.
        return new InterceptorsContainer(list, CollectionsKt.emptyList());
      }

      case 5: {
        Retrofit retrofit = (Retrofit) dependency.get();
        // Unlike ids 0, 25, 27 and 28, this takes a bare Retrofit rather than a
        // SoapRetrofitHolder.
        Object api = retrofit.create(BackupUploadApi.class);
        return (BackupUploadApi) api;
      }

      case 6: {
        Context context = (Context) dependency.get();
        File cacheDir = context.getCacheDir();
        // The cache sits in an http subfolder of the app's cache directory, which the system may
        // clear; its size 26214400 is 25 × 1024 × 1024 bytes.
        File file = new File(cacheDir, "http");
        // 25 MiB HTTP cache
        return new Cache(file, 26214400L);
      }

      case 7: {
        Context context = (Context) dependency.get();
        // Opens the private preferences file named app; id 12 expects a SharedPreferences such as
        // this one to wrap in SharedAppPreferences.
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
      }

      case 8:
        return new BackupLogFile((Context) dependency.get());

      case 9:
        return new NetworkHelperImpl((AppPreferences) dependency.get());

      case 10:
        return new SoapRetrofitHolder((Retrofit) dependency.get());

      case 11:
        return new SoapXmlHolder((XML) dependency.get());

      case 12:
        return new SharedAppPreferences((SharedPreferences) dependency.get());

      case 13: {
        Context context = (Context) dependency.get();
        return context.getResources();
      }

      case 14:
        return new BackupNotifier((Context) dependency.get());

      case 15:
        return new StringUseCase((StringProvider) dependency.get());

      case 16:
        return new PreferencesHelperImpl((Context) dependency.get());

      case 17:
        return new StringProviderImpl((Context) dependency.get());

      case 18: {
        Context context = (Context) dependency.get();
        // Each call builds a new Room database object on the app_db_backup file, so anything
        // needing one shared instance must keep the result itself.
        return (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "app_db_backup").build();
      }

      case 19:
        return new DaoRegistry((Map) dependency.get());

      case 20: {
        // Ids 20 to 24 each pull one DAO from the database the dependency returns and turn a null
        // result into a NullPointerException.
        AppDatabase database = (AppDatabase) dependency.get();
        ImageDao dao = database.imageDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }

      case 21: {
        AppDatabase database = (AppDatabase) dependency.get();
        FolderDao dao = database.folderDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }

      case 22: {
        AppDatabase database = (AppDatabase) dependency.get();
        FileDao dao = database.fileDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }

      case 23: {
        AppDatabase database = (AppDatabase) dependency.get();
        BackupStatusDao dao = database.backupStatusDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }

      case 24: {
        AppDatabase database = (AppDatabase) dependency.get();
        DeleteDao dao = database.deleteDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }

      case 25: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        AccountSoapApi api = holder.retrofit.create(AccountSoapApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      case 26:
        return new FieldColorStates((Resources) dependency.get());

      case 27: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        BackupServiceApi api = holder.retrofit.create(BackupServiceApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      case 28: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        MainSoapApi api = holder.retrofit.create(MainSoapApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      default:
        // Catches every id not listed above, so a mistyped id yields a ProtectionSyncer, or a
        // ClassCastException if the dependency is not a DaoFactoryProvider.
        return new ProtectionSyncer((DaoFactoryProvider) dependency.get());
    }
  }
}
