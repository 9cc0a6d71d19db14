/*
 * Builds one of fourteen kinds of object on request for a dependency graph, from four javax.inject
 * providers and an integer id. The constructor stores the providers and the id. get() later
 * switches on the id, pulls one value from each provider, casts each value to the type that branch
 * expects and passes all four to a constructor. The meaning of each slot differs from branch to
 * branch, so providerA gives a Context for one id and a repository or dispatcher for another.
 * Nothing is cached here: each get() call runs a constructor again.
 */
package backup.protect;

import android.content.Context;

import backupjob.BackupJob;
import viewmodel.LoginViewModel;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;
import app.backup.starter.BackupStarter;
import filemanager.FilesPullManagerImpl;
import filemanager.ImagesPullManagerImpl;
import filestore.RepositoryContext;
import javax.inject.Provider;
import logging.Logger;
import mappers.SoapMapper;
import app.notification.BackupNotifier;
import app.restore.files.FilesPagingSource;
import preferences.AppPreferences;
import pull.FilesPullManager;
import pull.ImagesPullManager;
import app.data.repo.ItemRepository;
import app.data.repo.LocalStore;
import app.files.FilesViewModel;
import service.SoapService;
import session.SessionStore;
import accountapi.AccountSoapApi;
import app.settings.viewmodel.SettingsViewModel;
import data.repository.SettingsRepositoryImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CacheRepository;
import usecase.ClearDataBaseUseCase;
import usecase.GetAccountUseCase;
import soapclient.SoapCallFactory;
import source.BackupSource;
import interactor.LoginUseCase;
import app.backup.usecase.PullTaskContext;

// One factory for several bindings; id selects which object get() builds.
public final class BackupProviderFactory implements Provider {
    /**
     * Set once at construction and read only by get(). It alone decides which branch runs, and so
     * how the four providers are read.
     */
    public final int id;
    /**
     * Four dependency sources whose meaning depends on id. For id 0 they supply a Context, an
     * ItemRepository, a LocalStore and a Logger. For id 12 they supply a SoapService, a
     * SessionStore, a SoapMapper and a SoapXmlHolder.
     */
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;

    /**
     * The wiring code must pass providers in the slot order that the chosen branch of get() reads.
     * Nothing here checks their types, so a wrong object only shows up as a ClassCastException
     * when get() casts it.
     */
    public BackupProviderFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, int id) {
        this.id = id;
        // Every branch, including default, stores the same four providers, so the id has no effect
        // here and only matters in get(). Because the fields are final, each branch must assign
        // all four before its return, or the class would not compile.
        switch (id) {
            case 1:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 2:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 3:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 4:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 5:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 6:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 7:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 8:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 9:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 10:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 11:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 12:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            case 13:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
            default:
                this.providerA = providerA;
                this.providerB = providerB;
                this.providerC = providerC;
                this.providerD = providerD;
                return;
        }
    }

    @Override
    public Object get() {
        // In every branch the values are fetched from A, B, C and D in that order and passed to
        // the constructor in that same order. Slot N therefore always feeds constructor parameter
        // N.
        switch (id) {
            // For id 0 the Context comes first, unlike id 1, where it sits in the last slot.
            case 0:
                {
                    Context context = (Context) providerA.get();
                    ItemRepository backupRepository = (ItemRepository) providerB.get();
                    LocalStore dbRepository = (LocalStore) providerC.get();
                    Logger logger = (Logger) providerD.get();
                    return new ProtectFileByHashContext(context, backupRepository, dbRepository, logger);
                }
            // Id 1 takes the same four types as id 0 in a different order: repository, store,
            // logger, then the Context from providerD.
            case 1:
                {
                    ItemRepository backupRepository = (ItemRepository) providerA.get();
                    LocalStore dbRepository = (LocalStore) providerB.get();
                    Logger logger = (Logger) providerC.get();
                    Context context = (Context) providerD.get();
                    return new ProtectFileContext(backupRepository, dbRepository, logger, context);
                }
            // Ids 2 and 3 use the same slot order as id 0 (Context, ItemRepository, LocalStore,
            // Logger) and differ only in the class they build.
            case 2:
                {
                    Context context = (Context) providerA.get();
                    ItemRepository backupRepository = (ItemRepository) providerB.get();
                    LocalStore dbRepository = (LocalStore) providerC.get();
                    Logger logger = (Logger) providerD.get();
                    return new ProtectImageByHashContext(context, backupRepository, dbRepository, logger);
                }
            case 3:
                {
                    Context context = (Context) providerA.get();
                    ItemRepository backupRepository = (ItemRepository) providerB.get();
                    LocalStore dbRepository = (LocalStore) providerC.get();
                    Logger logger = (Logger) providerD.get();
                    return new ProtectImageContext(context, backupRepository, dbRepository, logger);
                }
            // Id 4 drops the Context and reads a BackupSource from providerB, with the repository
            // moved to providerA.
            case 4:
                {
                    ItemRepository backupRepository = (ItemRepository) providerA.get();
                    BackupSource backupSource = (BackupSource) providerB.get();
                    LocalStore dbRepository = (LocalStore) providerC.get();
                    Logger logger = (Logger) providerD.get();
                    return new BackupJob(backupRepository, backupSource, dbRepository, logger);
                }
            // Id 5 reads no repository. It combines a BackupNotifier and AppPreferences with a
            // Logger and a Context.
            case 5:
                {
                    BackupNotifier backupNotifier = (BackupNotifier) providerA.get();
                    AppPreferences appPreferences = (AppPreferences) providerB.get();
                    Logger logger = (Logger) providerC.get();
                    Context context = (Context) providerD.get();
                    return new BackupStarter(backupNotifier, appPreferences, logger, context);
                }
            // Ids 6 and 7 share one slot layout (dispatcher, LocalStore, Logger, Context) and
            // differ only in the pull manager class they build.
            case 6:
                {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) providerA.get();
                    LocalStore dbRepository = (LocalStore) providerB.get();
                    Logger logger = (Logger) providerC.get();
                    Context context = (Context) providerD.get();
                    return new FilesPullManagerImpl(dispatcher, dbRepository, logger, context);
                }
            case 7:
                {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) providerA.get();
                    LocalStore dbRepository = (LocalStore) providerB.get();
                    Logger logger = (Logger) providerC.get();
                    Context context = (Context) providerD.get();
                    return new ImagesPullManagerImpl(dispatcher, dbRepository, logger, context);
                }
            // Id 8 reads the images pull manager first, from providerA, and the files pull manager
            // second, from providerB, then the store and the logger.
            case 8:
                {
                    ImagesPullManager imagesPullManager = (ImagesPullManager) providerA.get();
                    FilesPullManager filePullManager = (FilesPullManager) providerB.get();
                    LocalStore dbRepository = (LocalStore) providerC.get();
                    Logger logger = (Logger) providerD.get();
                    return new PullTaskContext(imagesPullManager, filePullManager, dbRepository, logger);
                }
            // Ids 9 and 10 each take two CoroutineDispatcher values from providerA and providerB.
            // Both are cast to the same type, so only the slot decides which one goes into which
            // parameter.
            case 9:
                {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) providerA.get();
                    kotlinx.coroutines.CoroutineDispatcher otherDispatcher = (kotlinx.coroutines.CoroutineDispatcher) providerB.get();
                    AppPreferences appPreferences = (AppPreferences) providerC.get();
                    LoginUseCase loginUseCase = (LoginUseCase) providerD.get();
                    return new LoginViewModel(dispatcher, otherDispatcher, appPreferences, loginUseCase);
                }
            case 10:
                {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) providerA.get();
                    kotlinx.coroutines.CoroutineDispatcher otherDispatcher = (kotlinx.coroutines.CoroutineDispatcher) providerB.get();
                    FilesPagingSource filesPagingSource = (FilesPagingSource) providerC.get();
                    RepositoryContext repositoryContext = (RepositoryContext) providerD.get();
                    return new FilesViewModel(dispatcher, otherDispatcher, filesPagingSource, repositoryContext);
                }
            // Id 11 reads its dispatcher from the third slot, not the first as in ids 6, 7, 9 and
            // 10.
            case 11:
                {
                    GetAccountUseCase settingsStore = (GetAccountUseCase) providerA.get();
                    ClearDataBaseUseCase settingsSource = (ClearDataBaseUseCase) providerB.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerC.get();
                    AppPreferences appPreferences = (AppPreferences) providerD.get();
                    return new SettingsViewModel(settingsStore, settingsSource, dispatcher, appPreferences);
                }
            // Id 12 and the default branch both read a SoapXmlHolder from providerD. Their other
            // three slots differ.
            case 12:
                {
                    SoapService soapService = (SoapService) providerA.get();
                    SessionStore sessionStore = (SessionStore) providerB.get();
                    SoapMapper soapMapper = (SoapMapper) providerC.get();
                    SoapXmlHolder soapXmlHolder = (SoapXmlHolder) providerD.get();
                    return new SoapCallFactory(soapService, sessionStore, soapMapper, soapXmlHolder);
                }
            // Every id outside 0 through 12, including negative values, falls here and builds the
            // settings repository.
            default:
                {
                    // For example, an id of 13 lands here, since the constructor accepts it. It
                    // then reads a CacheRepository, an AccountSoapApi, a ClientInfo and a
                    // SoapXmlHolder in slot order.
                    CacheRepository accountService = (CacheRepository) providerA.get();
                    AccountSoapApi accountMapper = (AccountSoapApi) providerB.get();
                    ClientInfo clientInfo = (ClientInfo) providerC.get();
                    SoapXmlHolder soapXmlHolder = (SoapXmlHolder) providerD.get();
                    return new SettingsRepositoryImpl(accountService, accountMapper, clientInfo, soapXmlHolder);
                }
        }
    }
}
