package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import accountapi.AccountSoapApi;

import dralavex.BackupSoapApi;

import backupdao.BackupStatusDao;

import backupdao.DeleteDao;

import cache.ResponseCache;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import com.norravex.common.data.soap.SoapXmlHolder;

import com.norravex.common.data.soap.UploadApi;

import com.norravex.database.AppDatabase;

import app.backup.dao.FileDao;

import app.backup.dao.FolderDao;

import dao.ImageDao;

import app.logging.BackupLogFile;

import h1.t_2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logadapter.LoggerAdapter;

import logging.Logger;

import mainapi.MainSoapApi;

import network.HttpLogger;

import network.InterceptorConfig;

import nethelper.NetworkHelperImpl;

import app.notification.BackupNotifier;

import preferences.AppPreferences;

import preferences.SharedAppPreferences;

import prefshelper.PreferencesHelperImpl;

import app.cache.protection.ProtectionSyncer;

import app.data.repo.LocalStore;

import repository.RepositoryProvider;

import color.FieldColorStates;

import app.backup.api.BackupServiceApi;

import strings.StringProvider;

import strings.StringProviderImpl;

import text.StringUseCase;

import app.backup.usecase.FoldersUseCase;

import app.backup.usecase.RepositoryHolder;

/** Provides one of several bindings, chosen by id, from a single dependency provider */
public final class SwitchingProvider implements oa.a_2 {
  /**
   * The id chooses which binding get() builds. Each case casts dependency to its own type, so the
   * id and the dependency must be paired to match.
   */
  public final int id;
  public final oa.a_2<?> dependency;

  public SwitchingProvider(oa.a_2 dependency, int id) {
    this.id = id;
    this.dependency = dependency;
  }

  @Override
  public Object get() {
    // Every call builds or fetches afresh, and any caching is left to whoever wraps this provider.
    switch (id) {
      case 0: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        BackupSoapApi api = holder.retrofit.b(BackupSoapApi.class);
        // A null from a @Provides method that is not @Nullable fails here at once, not later at
        // the point of use.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      case 1:
        return new RepositoryHolder((LocalStore) dependency.get());

      case 2:
        return new FoldersUseCase((LocalStore) dependency.get());

      case 3: {
        Logger logger = (Logger) dependency.get();
        LoggerAdapter adapter = new LoggerAdapter(logger);
        HttpLogger httpLogger = new HttpLogger(adapter);
        qc.a_2 interceptor = new qc.a_2(httpLogger);
        // The interceptor's level is set after construction, so BASIC replaces whatever default
        // the constructor set.
        interceptor.c = qc.a_2.a_3.BASIC;
        return interceptor;
      }

      case 4: {
        qc.a_2 interceptor = (qc.a_2) dependency.get();
        List list = qa.j_2.x(interceptor);
        // The interceptor from case 3 is passed in as the dependency here.
        return new InterceptorConfig(list, null, 2);
      }

      case 5: {
        bd.a0_2 retrofit = (bd.a0_2) dependency.get();
        Object api = retrofit.b(UploadApi.class);
        return (UploadApi) api;
      }

      case 6: {
        Context context = (Context) dependency.get();
        File cacheDir = context.getCacheDir();
        // The cache sits under the app cache directory, which the system may clear when storage
        // runs low.
        File file = new File(cacheDir, "http");
        // 25 MiB HTTP cache
        return new dc.d_2(file, 26214400L);
      }

      case 7: {
        Context context = (Context) dependency.get();
        // A private file named "app", which case 12 wraps.
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
      }

      case 8:
        return new BackupLogFile((Context) dependency.get());

      case 9:
        return new NetworkHelperImpl((AppPreferences) dependency.get());

      case 10:
        return new SoapRetrofitHolder((bd.a0_2) dependency.get());

      case 11:
        return new SoapXmlHolder((yb.g_2) dependency.get());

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
        // The database file name is fixed. Changing it would start a new, empty database.
        return (AppDatabase) t_2.a(context, AppDatabase.class, "app_db_backup").b();
      }

      case 19:
        return new RepositoryProvider((Map) dependency.get());

      case 20: {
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
        AccountSoapApi api = holder.retrofit.b(AccountSoapApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      case 26:
        return new FieldColorStates((Resources) dependency.get());

      case 27: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        BackupServiceApi api = holder.retrofit.b(BackupServiceApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      case 28: {
        SoapRetrofitHolder holder = (SoapRetrofitHolder) dependency.get();
        MainSoapApi api = holder.retrofit.b(MainSoapApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }

      // Any id not listed above falls through to this binding, so an unexpected id still returns
      // an object and does not fail.
      default:
        return new ProtectionSyncer((ResponseCache) dependency.get());
    }
  }
}
