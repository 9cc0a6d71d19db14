/*
 * Shows one folder of a device's files as a paged, swipe-refreshable list and drives navigation
 * from it. prepareArguments builds the view model factory by hand, and the lazily created
 * FilesViewModel reads that factory on first access, so that call must come before getViewModel.
 * restoreState supplies deviceName and folderPath, createBinding and onBindingReady inflate the
 * layout and wire the list, and setupViews starts loading and subscribes to the view model's
 * flows. Folder clicks open the same screen with a longer path, file clicks start a download task,
 * and pairs emitted on linkFlow navigate to the download screen.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import assembly.QuadDependencyFactory;

import app.ui.web.SimpleBindingFragment;

import androidx.navigation.NavController;

import di.AppComponent;

import databinding.FragmentRestoreFilesBinding;

import devices.DevicesViewModel;

import di.ClientProvider;
import di.ContextProvider;
import di.DispatcherProvider;
import di.MapViewModelFactoryProvider;
import di.PreferencesProvider;
import di.StorageProvider;

import app.model.ListItem;

import com.norravex.common.feature.extensions.FragmentKt;
import com.norravex.restore.presentation.ui.files.ui.model.FolderPath;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import factories.SingleDependencyFactory;

import files.OpenFolderDirections;
import files.RefreshStateSetter;

import helpers.ViewHelper;

import injection.TripleDependencyFactory;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.list.FileListAdapter;
import app.ui.list.ItemDividerDecoration;

import listeners.SwipeRefreshHandler;

import modules.FilesDependencyFactory;
import modules.SharedDependencyFactory;

import provision.DoubleDependencyFactory;

import app.measurement.AppUtils;

import viewmodel.FileDownloadTask;
import app.files.FilesViewModel;

import java.util.Objects;

import app.ext.CoroutineUtilsKt;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import caching.CachedProvider;

import dagger.internal.MapProviderFactory;

import kotlinx.coroutines.flow.Flow;

/**
 * Acts as the adapter's click listener, so every row click arrives in onItemClick.
 */
public final class FilesFragment extends SimpleBindingFragment
        implements FileListAdapter.OnItemClickListener {

    public static final int ZERO_FLAGS = 0;

    /**
     * Lazy holder for FilesViewModel: nothing is created until getViewModel first reads it, and
     * the instance is kept in the ViewModelStore of the owner chain built in the constructor.
     */
    public final Lazy viewModel$delegate;

    /**
     * Set in setupRecyclerView; its load states drive the refresh spinner.
     */
    public FileListAdapter filesAdapter;

    /**
     * Required: restoreState fills it from the "deviceName" argument, and both setupViews and
     * folder clicks throw if it is still null.
     */
    public String deviceName;

    /**
     * Path of the folder being shown, from the "folder" argument. Null means there is no parent
     * folder, and a folder click then starts a one-element path.
     */
    public FolderPath folderPath;

    /**
     * Found in onBindingReady. It stays null when no activity is attached, and both folder
     * navigation and download navigation then do nothing.
     */
    public NavController navController;

    public FilesFragment() {
        // Defers reading viewModelFactory until the view model is first requested, so
        // prepareArguments may fill the field later. Reading it before then throws an
        // uninitialized-property exception.
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = FilesFragment.this.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return factory;
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }

        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        // The owner chain starts at this fragment, and StoreOwnerSupplier casts it to
        // ViewModelStoreOwner. LazyThreadSafetyMode.NONE does no locking, so this lazy should only
        // be read from one thread.
        FragmentOwnerSupplier owner = new FragmentOwnerSupplier(this);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(owner));

        // The same storeOwner lazy feeds both the store supplier and the extras supplier, so the
        // owner is resolved once and both see the same object.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FilesViewModel.class),
                new ViewModelStoreSupplier(storeOwner),
                new CreationExtrasSupplier(null, storeOwner), factoryProvider);
    }

    @Override
    public int getLayoutRes() {
        return backupandroid.trustboxbackup.com.R.string.toolbar_restore_files_title;
    }

    /**
     * The first call creates or fetches the view model and needs viewModelFactory to be set
     * already.
     */
    public final FilesViewModel getViewModel() {
        return (FilesViewModel) viewModel$delegate.getValue();
    }

    /**
     * Filled by prepareArguments and read lazily by ViewModelFactoryProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Builds the dependency graph by hand and leaves a factory that maps each view model class to
     * its provider. Every provider is wrapped in CachedProvider unless it already is one, so the
     * wrapping is never applied twice.
     */
    @Override
    public void prepareArguments() {
        // The client, storage, preferences, dispatcher and context providers below all wrap this
        // component.
        AppComponent component = AppUtils.getCoreComponentFromFragment(this);

        SharedDependencyFactory sharedFactory = SharedDependencyFactory.InstanceHolder.INSTANCE;
        Object uninitialized = CachedProvider.UNINITIALIZED;
        Provider sharedProvider;
        if ((Object) sharedFactory instanceof CachedProvider) {
            sharedProvider = sharedFactory;
        } else {
            sharedProvider = new CachedProvider<>(sharedFactory);
        }

        ClientProvider clientProvider = new ClientProvider(component);
        // This cached service provider is shared by both the devices graph and the files graph.
        Provider serviceProvider = new SingleDependencyFactory(clientProvider, 27);
        if (!(serviceProvider instanceof CachedProvider)) {
            serviceProvider = new CachedProvider<>(serviceProvider);
        }
        StorageProvider storageProvider = new StorageProvider(component);
        PreferencesProvider preferencesProvider = new PreferencesProvider(component);
        // devicesSource and filesSource below take the same service, storage and preferences
        // providers, but in a different order.
        Provider devicesSource = new TripleDependencyFactory(serviceProvider, storageProvider, preferencesProvider, 2);
        Provider devicesSourceProvider = !(devicesSource instanceof CachedProvider) ? new CachedProvider<>(devicesSource) : devicesSource;
        DispatcherProvider dispatcherProvider = new DispatcherProvider(component);
        Provider devicesDependency = new DoubleDependencyFactory(devicesSourceProvider, dispatcherProvider, 6);
        Provider devicesDependencyProvider = !(devicesDependency instanceof CachedProvider)
                ? new CachedProvider<>(devicesDependency) : devicesDependency;
        // Provider for DevicesViewModel, built from the shared provider and the cached devices
        // dependency.
        DoubleDependencyFactory devicesViewModelProvider =
                new DoubleDependencyFactory(sharedProvider, devicesDependencyProvider, 8);

        Provider filesProvider = FilesDependencyFactory.InstanceHolder.INSTANCE;
        if (!(filesProvider instanceof CachedProvider)) {
            filesProvider = new CachedProvider<>(filesProvider);
        }
        Provider filesSource = new TripleDependencyFactory(preferencesProvider, serviceProvider, storageProvider, 3);
        if (!(filesSource instanceof CachedProvider)) {
            filesSource = new CachedProvider<>(filesSource);
        }
        ContextProvider contextProvider = new ContextProvider(component);
        // Both dependencies here are built on the same cached filesSource, one paired with the
        // context and one with the dispatcher.
        DoubleDependencyFactory filesContextDependency = new DoubleDependencyFactory(filesSource, contextProvider, 5);
        DoubleDependencyFactory filesDispatcherDependency = new DoubleDependencyFactory(filesSource, dispatcherProvider, 7);
        Provider filesDispatcherProvider = (Object) filesDispatcherDependency instanceof CachedProvider
                ? filesDispatcherDependency : new CachedProvider<>(filesDispatcherDependency);
        // Provider for FilesViewModel, combining the shared provider, the files provider and the
        // two filesSource dependencies.
        QuadDependencyFactory filesViewModelProvider = new QuadDependencyFactory(sharedProvider, filesProvider,
                filesContextDependency, filesDispatcherProvider, 10);

        // Capacity 2 matches the two entries put below.
        MapProviderFactory.Builder builder0 = MapProviderFactory.builder(2);

        builder0.put(DevicesViewModel.class, devicesViewModelProvider);
        builder0.put(FilesViewModel.class, filesViewModelProvider);

        MapProviderFactory factory1 = builder0.build();
        Provider factoryProvider = new MapViewModelFactoryProvider(factory1);

        // The provider is read at once, so viewModelFactory holds a finished factory rather than a
        // provider.
        this.viewModelFactory = (ViewModelProvider.Factory) (!(factoryProvider instanceof CachedProvider)
                ? new CachedProvider<>(factoryProvider) : factoryProvider).get();
    }

    @Override
    public void setupViews() {
        final FilesViewModel viewModel = getViewModel();

        String name = this.deviceName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceName");
            throw null;
        }

        // Loading starts before any flow is collected, and filesPagingFlow is only read after this
        // call.
        viewModel.loadFiles(name, folderPath, true);

        Flow flow = viewModel.filesPagingFlow;
        // A null flow here means it was not set up by loadFiles, and setup stops with an
        // uninitialized-property exception.
        if (flow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagingDataFlow");
            throw null;
        }

        final class FilesFlowCollector extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                PagingData files = (PagingData) obj;
                Intrinsics.checkNotNullParameter(files, "it");

                // Each emitted PagingData is handed to FilesStateSubmitter in a new coroutine in
                // the fragment's lifecycle scope. Because launch returns at once, the collector is
                // free for the next emission.
                CoroutineUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(FilesFragment.this), null, 0,
                        new FilesStateSubmitter(FilesFragment.this, files, null), 3, null);
                return Unit.INSTANCE;
            }

            public FilesFlowCollector() {
                super(1);
            }
        }

        FragmentKt.collectFlowWhenStarted(this, flow, new FilesFlowCollector());

        final class DeviceNameCollector extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // Each string emitted on requestFlow is passed, with the current context, to
                // ToastShower through ifBothNotNull.
                String output = (String) obj;

                AppUtils.ifBothNotNull(FilesFragment.this.getContext(), output, ToastShower.INSTANCE);
                return Unit.INSTANCE;
            }

            public DeviceNameCollector() {
                super(1);
            }
        }

        FragmentKt.collectStateFlowWhenStarted(this, viewModel.requestFlow, new DeviceNameCollector());

        final class ProgressCollector extends Lambda implements Function1 {
            @Override
            public Object invoke(Object val) {
                // Unboxes the loading flag: true shows the progress overlay and false hides it,
                // through ProgressVisibilitySetter on the current binding.
                boolean check = (Boolean) val;

                ProgressVisibilitySetter setter = new ProgressVisibilitySetter(check);
                FilesFragment.this.withBinding(setter);

                return Unit.INSTANCE;
            }

            public ProgressCollector() {
                super(1);
            }
        }

        FragmentKt.collectStateFlowWhenStarted(this, viewModel.loadingFlow, new ProgressCollector());

        final class DownloadUrlCollector extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // A null pair is skipped. Otherwise the first element is read as the url and the
                // second as the file name, in the order DownloadRequester expects.
                Pair pair = (Pair) obj;

                if (pair != null) {
                    DownloadRequester requester = new DownloadRequester(FilesFragment.this);
                    AppUtils.ifBothNotNull(pair.getFirst(), pair.getSecond(), requester);
                }
                return Unit.INSTANCE;
            }

            public DownloadUrlCollector() {
                super(1);
            }
        }

        FragmentKt.collectStateFlowWhenStarted(this, viewModel.linkFlow, new DownloadUrlCollector());
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The "deviceName" string is required and "folder" is optional. A missing name raises a
        // checked Exception that sneakyThrow rethrows unchanged, so the caller sees it without any
        // throws clause.
        try {
            String name = savedInstanceState.getString("deviceName");
            if (name == null) {
                throw new Exception("no device name");
            }
            this.deviceName = name;
            this.folderPath = (FolderPath) savedInstanceState.getParcelable("folder");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(backupandroid.trustboxbackup.com.R.layout.fragment_restore_files, container, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // view not found. Example: if determinateBar is found but progress_bar is missing,
        // missingId is left at progress_bar.
        int missingId = backupandroid.trustboxbackup.com.R.id.determinateBar;
        ProgressBar determinateBar = (ProgressBar) ViewHelper.findChildViewById(view,
                backupandroid.trustboxbackup.com.R.id.determinateBar);
        if (determinateBar != null) {
            missingId = backupandroid.trustboxbackup.com.R.id.progress_bar;
            FrameLayout progressBar = (FrameLayout) ViewHelper.findChildViewById(view,
                    backupandroid.trustboxbackup.com.R.id.progress_bar);
            if (progressBar != null) {
                missingId = backupandroid.trustboxbackup.com.R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewHelper.findChildViewById(view,
                        backupandroid.trustboxbackup.com.R.id.recycler);
                if (recycler != null) {
                    // The inflated root must be the SwipeRefreshLayout. It fills both the root
                    // slot and the last slot of the binding, and onBindingReady later uses it as
                    // refreshLayout.
                    SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                    return new FragmentRestoreFilesBinding(root, determinateBar, progressBar, recycler, root);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindingReady(ViewBinding viewBinding) {
        FragmentRestoreFilesBinding binding = (FragmentRestoreFilesBinding) viewBinding;
        // The refresh spinner is turned on before any data arrives; FilterCollector turns it off
        // once the refresh state leaves Loading.
        withBinding(new RefreshStateSetter(true));

        FragmentActivity activity = getActivity();
        // Navigation uses the host activity's controller for the restore container, not one owned
        // by this fragment. With no activity attached it stays null.
        this.navController = activity == null ? null
                : ViewHelper.findNavController(activity, backupandroid.trustboxbackup.com.R.id.nav_restore_fragment_container);

        setupRecyclerView(binding);

        // Swipe gestures go to SwipeRefreshHandler, which receives both the fragment and the
        // binding.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshHandler(this, binding));
    }

    public final void setupRecyclerView(FragmentRestoreFilesBinding binding) {
        RecyclerView view = binding.recycler;
        // The decoration gets four row-background drawables.
        view.addItemDecoration(new ItemDividerDecoration(view.getContext(),
                backupandroid.trustboxbackup.com.R.drawable.item_background_first,
                backupandroid.trustboxbackup.com.R.drawable.item_background_middle,
                backupandroid.trustboxbackup.com.R.drawable.item_background_last,
                backupandroid.trustboxbackup.com.R.drawable.item_background_alone));

        // The adapter reports row clicks back to this fragment through OnItemClickListener.
        view.setAdapter(this.filesAdapter = new FileListAdapter(this));

        PagingDataAdapter adapter1 = this.filesAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
            throw null;
        }

        final class FilterCollector extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                CombinedLoadStates filter = (CombinedLoadStates) obj;
                Intrinsics.checkNotNullParameter(filter, "it");

                // The spinner stays on only while the refresh state is Loading. Any other state
                // hides it.
                boolean loading = filter.getRefresh() instanceof LoadState.Loading;
                FilesFragment.this.withBinding(new RefreshStateSetter(loading));
                return Unit.INSTANCE;
            }

            public FilterCollector() {
                super(1);
            }
        }

        // Load-state changes of the adapter drive the spinner for as long as this collector runs.
        FragmentKt.collectFlowWhenStarted(this, adapter1.getLoadStateFlow(), new FilterCollector());
    }

    /**
     * Handles list clicks. A folder row navigates into the subfolder, a file row asks the view
     * model for a download link, and anything else shows a toast.
     */
    @Override
    public void onItemClick(ListItem event) {
        try {
            // DeviceItem rows are handled as folders: their name is appended to the current path,
            // and the same screen opens for the new path.
            if (event instanceof ListItem.DeviceItem) {
                NavController nav = navController;
                if (nav != null) {
                    final String targetDeviceName = deviceName;
                    if (targetDeviceName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceName");
                        throw null;
                    }

                    FolderPath.Companion companion = FolderPath.Companion;
                    FolderPath targetFolder = folderPath;
                    String folderName = ((ListItem.DeviceItem) event).name;
                    Objects.requireNonNull(companion);

                    // A null or empty name throws, and the catch at the end rethrows it unchanged.
                    if ((folderName == null || folderName.length() == 0 ? 1 : 0) != 0) {
                        throw new Exception("folder name shouldn't be null or empty");
                    }

                    FolderPath path;
                    // Example: the current path is Photos with child Trips, and the user clicks
                    // Beach. The path starts as Photos; the loop appends Trips, moves to that
                    // node, finds no child and stops; then Beach is appended, giving Photos,
                    // Trips, Beach.
                    if (targetFolder != null) {
                        // copy the current path, then add the new folder at its end
                        path = new FolderPath(targetFolder.folderName);
                        while (true) {
                            FolderPath child = targetFolder.child;
                            if (child == null) {
                                break;
                            }
                            String childName = child.folderName;
                            if (childName == null) {
                                continue;
                            }
                            path.append(childName);
                            FolderPath next = targetFolder.child;
                            if (next == null) {
                                continue;
                            }
                            targetFolder = next;
                        }
                        path.append(folderName);
                    } else {
                        path = new FolderPath(folderName);
                    }

                    // The device name is carried over unchanged; only the path grows.
                    OpenFolderDirections action = new OpenFolderDirections(targetDeviceName, path);
                    nav.navigate(action);
                }
            } else if (event instanceof ListItem.FileItem) {
                ListItem.FileItem download = (ListItem.FileItem) event;

                final class FileDownloadHandler extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object id, Object name) {
                        String id_ = (String) id;
                        String name_ = (String) name;

                        Intrinsics.checkNotNullParameter(id_, "id");
                        Intrinsics.checkNotNullParameter(name_, "name");

                        final FilesViewModel viewModel = FilesFragment.this.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // The download task runs on the view model's IO dispatcher, in the scope
                        // ViewHelper returns for the view model.
                        CoroutineUtilsKt.launch(ViewHelper.viewModelScope(viewModel), viewModel.ioDispatcher, 0,
                                new FileDownloadTask(viewModel, id_, name_, null), 2, null);

                        return Unit.INSTANCE;
                    }

                    public FileDownloadHandler() {
                        super(2);
                    }
                }

                // id and name go to FileDownloadHandler through ifBothNotNull; the handler itself
                // throws on a null argument.
                AppUtils.ifBothNotNull(download.id, download.name, new FileDownloadHandler());
            } else {
                // Any other row type only shows a short "Unknown type" toast, since duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(requireContext(), "Unknown type", 0).show();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and the
        // caller's throw statement is never reached.
        throw (T) thrown;
    }
}
