/*
 * Drives the backup scan screen. It enumerates document files first and, once their count or end
 * is known, gallery images, tallying per-source counters and posting progress states to a
 * StateFlow the UI reads. Each source's flow is wrapped in an on-each collector that updates
 * ScanCounters and an on-completion handler that flags the flow as finished. Both paths funnel
 * into updateProgress, which turns the combined counters into Running, Idle or Available states.
 * enumerateFiles must run before anything reads the counters, because it creates them and resets
 * every flag.
 */
package app.backup.viewmodel;

import androidx.lifecycle.ViewModel;

import errors.ErrorHandler;
import app.backup.event.ImagesPullEvent;
import app.backup.starter.BackupStarter;
import app.backup.state.BackupEvent;
import app.backup.state.BackupUiState;
import app.backup.state.PermissionState;
import app.backup.state.ScanCounters;
import app.backup.usecase.FoldersUseCase;
import app.backup.usecase.PullTaskContext;
import app.backup.usecase.RepositoryHolder;
import app.ext.CoroutineUtilsKt;
import network.NetworkState;
import app.notification.BackupNotifier;
import app.packageinfo.ViewModelScopes;
import app.util2.CoreUtilsKt;
import app.util2.Preconditions;
import preferences.AppPreferences;
import flowext.CoroutineUtils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.OnCompletionFlow;
import flow.OnEachFlow;
import kotlinx.coroutines.flow.StateFlow;
import flow.StateFlowFactory;

import kotlin.coroutines.Continuation;
import coroutinesupport.CoroutineMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;

public final class BackupViewModel extends ViewModel {
    public final BackupNotifier notificationHelper;
    public final PullTaskContext enumerateUseCase;
    public final FoldersUseCase foldersUseCase;
    public final RepositoryHolder backupUseCase;
    public final BackupStarter backupStarter;
    public final AppPreferences localStorage;
    public final ErrorHandler errorHandler;
    public final NetworkState networkState;
    /**
     * Each mutable flow has a read-only StateFlow view built from it in the constructor for
     * observers. The collectors and handlers in this package write the mutable side directly.
     */
    public final MutableStateFlow<PermissionState> mutableScanState;
    public final StateFlow<PermissionState> scanState;
    public final MutableStateFlow<BackupEvent> mutableBackupState;
    public final StateFlow<BackupEvent> backupState;
    public final MutableStateFlow<BackupUiState> mutableProgressState;
    public final StateFlow<BackupUiState> progressState;
    /**
     * These job handles are null until their first launch, so every cancel site checks for null
     * first.
     */
    public Job imagesJob;
    public Job filesJob;
    public Job foldersJob;
    public Job backupJob;
    /**
     * The flowFinished flags are set by the on-completion handlers when a source's flow ends. The
     * enumerated flags are set by events inside the flow (count, finish, clear or failure), and
     * both must be true before updateProgress does anything.
     */
    public boolean imagesFlowFinished;
    public boolean filesFlowFinished;
    public boolean imagesEnumerated;
    public boolean filesEnumerated;
    /**
     * Per-source tallies of item count, checked count and checked/unchecked bytes. They are null
     * until resetCounters runs, and every read is guarded by
     * Preconditions.throwUninitializedPropertyAccessException.
     */
    public ScanCounters imagesHelper;
    public ScanCounters filesHelper;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * Counts the ImageChecked events handled across both sources since the last reset. It is
     * compared with the summed item counts to decide whether every item has been seen.
     */
    public int processedCount;
    /**
     * The minimum whole percent updateProgress needs before it posts a state and cancels
     * backupJob. enumerateFiles sets it to 0.
     */
    public int progressThreshold;

    public BackupViewModel(CoroutineDispatcher ioDispatcher, BackupNotifier notificationHelper, PullTaskContext enumerateUseCase, FoldersUseCase foldersUseCase, RepositoryHolder backupUseCase, BackupStarter backupStarter, AppPreferences localStorage, ErrorHandler errorHandler, NetworkState networkState) {
        Preconditions.checkNotNull(ioDispatcher, "ioDispatcher");
        Preconditions.checkNotNull(notificationHelper, "notificationHelper");
        Preconditions.checkNotNull(enumerateUseCase, "enumerateUseCase");
        Preconditions.checkNotNull(foldersUseCase, "foldersUseCase");
        Preconditions.checkNotNull(backupUseCase, "backupUseCase");
        Preconditions.checkNotNull(backupStarter, "backupStarter");
        Preconditions.checkNotNull(localStorage, "localStorage");
        Preconditions.checkNotNull(errorHandler, "errorHandler");
        Preconditions.checkNotNull(networkState, "networkState");
        this.ioDispatcher = ioDispatcher;
        this.notificationHelper = notificationHelper;
        this.enumerateUseCase = enumerateUseCase;
        this.foldersUseCase = foldersUseCase;
        this.backupUseCase = backupUseCase;
        this.backupStarter = backupStarter;
        this.localStorage = localStorage;
        this.errorHandler = errorHandler;
        this.networkState = networkState;
        // Initial values are granted permission, no backup event and a preparing progress state.
        this.mutableScanState = StateFlowFactory.create((PermissionState) PermissionState.GrantedPermissionState.INSTANCE);
        this.scanState = CoroutineUtils.asStateFlow(this.mutableScanState);
        this.mutableBackupState = StateFlowFactory.create((BackupEvent) BackupEvent.NoOpEvent.INSTANCE);
        this.backupState = CoroutineUtils.asStateFlow(this.mutableBackupState);
        this.mutableProgressState = StateFlowFactory.create((BackupUiState) BackupUiState.PreparingUiState.INSTANCE);
        this.progressState = CoroutineUtils.asStateFlow(this.mutableProgressState);
    }

    /**
     * Clears the stored image choice, so enumerateImages will skip the gallery and mark images
     * done at once. It then reports denied permission and starts a new files-only pass.
     */
    public final void restartScan() {
        this.localStorage.setImagesUserChose(false);
        this.mutableScanState.setValue(PermissionState.DeniedPermissionState.INSTANCE);
        this.enumerateFiles();
        // Set after enumerateFiles, whose preparing state would otherwise replace it before a
        // collector resumed from within another state change gets to read it.
        this.mutableProgressState.setValue(new BackupUiState.AutoBackupUiState(0, false));
    }

    /**
     * Called by the files collector. When the user's image choice is set, it launches the gallery
     * flow with a fresh byte counter shared by every collector copy. Otherwise it marks images as
     * enumerated and finished and calls updateProgress, so the totals come from files alone.
     */
    public static final void enumerateImages(BackupViewModel viewModel) {
        if (viewModel.localStorage.isImagesUserChose()) {
            LongRef bytesCounter = new LongRef();
            PullTaskContext useCase = viewModel.enumerateUseCase;
            useCase.logger.log("USE_CASE", Preconditions.concat("Enumerate images from Gallery: ", Reflection.getOrCreateKotlinClass(PullTaskContext.class)));
            Flow<ImagesPullEvent> imagesFlow = useCase.imagePullManager.pull();
            OnEachFlow onEachFlow = new OnEachFlow(imagesFlow, new EnumerateImagesCollector(viewModel, bytesCounter, null));
            OnCompletionFlow completionFlow = new OnCompletionFlow(onEachFlow, new EnumerateImagesErrorHandler(viewModel, null));
            // The job is stored so that cancelJobs can stop this pass.
            viewModel.imagesJob = CoroutineUtils.launchIn(completionFlow, ViewModelScopes.scopeOf(viewModel));
            return;
        }
        // Images are not wanted: treat them as already enumerated.
        viewModel.imagesEnumerated = true;
        viewModel.imagesFlowFinished = true;
        // If files are still being enumerated, updateProgress returns without posting anything.
        viewModel.updateProgress();
    }

    /**
     * Starts a full scan pass in a fixed order: stop the old jobs, show Preparing, replace the
     * counters and flags, then launch the progress coroutine and the files flow. This order means
     * new events count into fresh counters.
     */
    public final void enumerateFiles() {
        this.cancelJobs();
        this.mutableProgressState.setValue(BackupUiState.PreparingUiState.INSTANCE);
        this.resetCounters();
        // Zero lets the first real progress value, even 0%, pass the threshold check in
        // updateProgress.
        this.progressThreshold = 0;
        Job job = this.backupJob;
        if (job != null) {
            job.cancel(null);
        }
        // updateProgress cancels this job as soon as it posts real progress.
        this.backupJob = CoroutineUtilsKt.launch(ViewModelScopes.scopeOf(this), this.ioDispatcher, 0, new FakeProgressCoroutine(this), 2, null);
        // The byte total for file events only. The local collector below captures it, and every
        // copy of that collector in this pass shares it.
        LongRef bytesCounter = new LongRef();
        PullTaskContext useCase = this.enumerateUseCase;
        useCase.logger.log("USE_CASE", Preconditions.concat("Enumerate files from Docs: ", Reflection.getOrCreateKotlinClass(PullTaskContext.class)));
        Flow<ImagesPullEvent> filesFlow = useCase.filePullManager.pull();

        // Handles each event of the files flow with the same bookkeeping as
        // EnumerateImagesCollector, but on filesHelper and FilesUiState. Here the count replaces
        // rather than adds, and a count, finish or clear event also starts image enumeration.
        @CoroutineMetadata(c = "com.norravex.backup.presentation.ui.viewmodel.BackupViewModel$enumerateFiles$1", f = "BackupViewModel.kt", l = {}, m = "invokeSuspend")
        final class EnumerateFilesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object item;

            EnumerateFilesCollector(Continuation<? super EnumerateFilesCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object value, Object continuation) {
                ImagesPullEvent event = (ImagesPullEvent) value;
                EnumerateFilesCollector collector = new EnumerateFilesCollector((Continuation) continuation);
                collector.item = event;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                ImagesPullEvent it = (ImagesPullEvent) this.item;
                if (it instanceof ImagesPullEvent.ImageCount) {
                    BackupViewModel viewModel = BackupViewModel.this;
                    ScanCounters scanCounters = viewModel.filesHelper;
                    if (scanCounters == null) {
                        Preconditions.throwUninitializedPropertyAccessException("filesHelper");
                        throw null;
                    }
                    // This is a plain assignment, so a second count event overwrites the first
                    // instead of adding to it.
                    scanCounters.count = ((ImagesPullEvent.ImageCount) it).count;
                    viewModel.filesEnumerated = true;
                    // Image enumeration starts only once the files count or end is known. With no
                    // image choice set, this call marks images done and calls updateProgress.
                    BackupViewModel.enumerateImages(viewModel);
                } else if (Preconditions.areEqual(it, ImagesPullEvent.Finished.INSTANCE) || Preconditions.areEqual(it, ImagesPullEvent.Cleared.INSTANCE)) {
                    BackupViewModel.this.mutableProgressState.setValue(new BackupUiState.FilesUiState(0, 0.0F));
                    BackupViewModel viewModel = BackupViewModel.this;
                    viewModel.filesEnumerated = true;
                    BackupViewModel.enumerateImages(viewModel);
                } else if (it instanceof ImagesPullEvent.ImageChecked) {
                    BackupViewModel viewModel = BackupViewModel.this;
                    ScanCounters scanCounters = viewModel.filesHelper;
                    if (scanCounters == null) {
                        Preconditions.throwUninitializedPropertyAccessException("filesHelper");
                        throw null;
                    }
                    ImagesPullEvent.ImageChecked checked = (ImagesPullEvent.ImageChecked) it;
                    long size = checked.size;
                    // A running total across all file events, used only for the display rate. The
                    // checked/unchecked split below feeds the final quota numbers.
                    long totalBytes = bytesCounter.element = bytesCounter.element + size;
                    if (checked.isChecked) {
                        scanCounters.checkedCount++;
                        scanCounters.checkedBytes += size;
                    } else {
                        scanCounters.uncheckedBytes += size;
                    }
                    // The event index plus one is displayed, so index 0 shows as item 1.
                    int currentIndex = checked.index + 1;
                    viewModel.mutableProgressState.setValue(new BackupUiState.FilesUiState(currentIndex, CoreUtilsKt.computeRate(totalBytes)));
                    // processedCount is incremented before updateProgress so the percentage
                    // includes this item.
                    viewModel.processedCount++;
                    viewModel.updateProgress();
                } else if (Preconditions.areEqual(it, ImagesPullEvent.Failed.INSTANCE)) {
                    BackupViewModel.this.filesEnumerated = true;
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                EnumerateFilesCollector collector = new EnumerateFilesCollector((Continuation) continuation);
                collector.item = value;
                return (Continuation<Unit>) (Continuation) collector;
            }
        }

        // This instance has a null continuation, and each event is handled by a copy made in
        // invoke.
        OnEachFlow onEachFlow = new OnEachFlow(filesFlow, new EnumerateFilesCollector(null));
        OnCompletionFlow completionFlow = new OnCompletionFlow(onEachFlow, new EnumerateFilesErrorHandler(this, null));
        this.filesJob = CoroutineUtils.launchIn(completionFlow, ViewModelScopes.scopeOf(this));
    }

    public static final void startFoldersJob(BackupViewModel viewModel) {
        viewModel.foldersJob = CoroutineUtilsKt.launch(ViewModelScopes.scopeOf(viewModel), viewModel.ioDispatcher, 0, new BackupStateDbListenerCoroutine(viewModel), 2, null);
    }

    public final void cancelJobs() {
        Job imagesJob = this.imagesJob;
        if (imagesJob != null) {
            imagesJob.cancel(null);
        }
        Job filesJob = this.filesJob;
        if (filesJob != null) {
            filesJob.cancel(null);
        }
        Job backupJob = this.backupJob;
        if (backupJob != null) {
            backupJob.cancel(null);
        }
    }

    /**
     * Replaces both ScanCounters with new objects and clears the four flags and processedCount.
     * enumerateFiles resets progressThreshold separately.
     */
    public final void resetCounters() {
        this.imagesFlowFinished = false;
        this.filesFlowFinished = false;
        this.imagesEnumerated = false;
        this.filesEnumerated = false;
        this.imagesHelper = new ScanCounters();
        this.filesHelper = new ScanCounters();
        this.processedCount = 0;
    }

    /**
     * Combines both sources' counters into one progress state, but only once both sources count as
     * enumerated.
     */
    public final void updateProgress() {
        if (this.imagesEnumerated && this.filesEnumerated) {
            ScanCounters filesHelper = this.filesHelper;
            if (filesHelper == null) {
                Preconditions.throwUninitializedPropertyAccessException("filesHelper");
                throw null;
            }
            ScanCounters imagesHelper = this.imagesHelper;
            if (imagesHelper == null) {
                Preconditions.throwUninitializedPropertyAccessException("imagesHelper");
                throw null;
            }
            // Example: 3 files and 2 images give totalItems 5. After two checked events,
            // processedCount 2 yields 40.0, so progress is 40.
            int totalItems = (filesHelper.count + imagesHelper.count);
            int totalChecked = (filesHelper.checkedCount + imagesHelper.checkedCount);
            // This is float division. With totalItems 0 and nothing processed, 0/0 is NaN, and the
            // int cast below turns it into 0.
            float progressPercent = ((float) this.processedCount) * 100.0F / ((float) totalItems);
            long checkedBytes = imagesHelper.checkedBytes + filesHelper.checkedBytes;
            long uncheckedBytes = imagesHelper.uncheckedBytes + filesHelper.uncheckedBytes;
            // The share of scanned bytes that are checked. For example, 300 checked and 100
            // unchecked give 75. With no bytes at all the result is NaN, which casts to 0.
            float estimatedQuotaRate = ((float) checkedBytes) * 100.0F / ((float) (checkedBytes + uncheckedBytes));
            int progress = (int) progressPercent;
            if (progress >= this.progressThreshold) {
                Job job = this.backupJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Running is posted first, and the branches below may overwrite it at once with
                // Idle or Available.
                this.mutableProgressState.setValue(new BackupUiState.RunningUiState(CoreUtilsKt.computeRate(checkedBytes), (int) estimatedQuotaRate, progress, CoreUtilsKt.computeRate(uncheckedBytes)));
                boolean isComplete = totalChecked == totalItems;
                boolean allDiscovered = this.processedCount == totalItems;
                // When every discovered item is checked, the scan ends in Idle. With zero items
                // both tests hold, so an empty scan also goes Idle.
                if (allDiscovered && isComplete) {
                    this.mutableProgressState.setValue(BackupUiState.IdleUiState.INSTANCE);
                } else if (allDiscovered && this.filesFlowFinished && this.imagesFlowFinished) {
                    imagesHelper.finished = true;
                    filesHelper.finished = true;
                    boolean checkedChanged = uncheckedBytes > 0L;
                    float checkedRate = CoreUtilsKt.computeRate(checkedBytes);
                    float uncheckedRate = CoreUtilsKt.computeRate(uncheckedBytes);
                    this.mutableProgressState.setValue(new BackupUiState.AvailableUiState(checkedChanged, (int) estimatedQuotaRate, checkedRate, uncheckedRate, 100));
                }
            }
        }
    }

}
