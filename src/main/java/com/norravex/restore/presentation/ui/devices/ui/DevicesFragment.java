/*
 * Screen that shows a device list from a lazily created DevicesViewModel and opens a device's
 * files when one is tapped. The constructor sets up the view model lazy, scoped to this fragment's
 * ViewModelStore and taking its factory from viewModelFactory. prepareArguments builds that
 * factory from the app component, so it has to run before setupViews first reads the view model.
 * onBindingReady creates the adapter, divider, NavController and refresh listener; setupViews
 * feeds device lists into the adapter and messages into toasts. onShow and onHide remove and
 * reattach the pull-to-refresh listener.
 */
package com.norravex.restore.presentation.ui.devices.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import devicesscreen.DevicesToFilesArgs;
import devicesscreen.RefreshBinding;

import adapter.DevicesAdapter;
import adapter.HorizontalDividerDecoration;

import app.measurement.AppUtils;
import app.packageinfo.ViewFinder;
import app.util2.Preconditions;

import backup.protect.BackupProviderFactory;

import app.ui.web.SimpleBindingFragment;

import com.norravex.common.feature.extensions.FragmentKt;

import di.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import databinding.FragmentRestoreDevicesBinding;

import devices.DevicesViewModel;

import factory.DependencyPairFactory;

import app.files.FilesViewModel;

import java.util.List;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.RefreshListener;

import modules.DispatchersModuleFactory;
import modules.RepositoryModuleFactory;

import providers.ComponentCacheProvider;
import providers.ComponentContextProvider;
import providers.ComponentDataProvider;
import providers.ComponentNetworkProvider;
import providers.ComponentStorageProvider;
import providers.ViewModelFactoryCreator;

import app.backup.viewmodel.ServiceFactory;

import wrapper.SingleDependencyFactory;

public final class DevicesFragment extends SimpleBindingFragment implements DevicesAdapter.Listener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only by prepareArguments; ViewModelFactoryProvider reads it when the view model lazy is
     * first resolved and throws while it is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in onBindingReady; until then the device observer has no adapter to update and drops
     * the list.
     */
    public DevicesAdapter adapter;
    /**
     * Null when the fragment had no activity in onBindingReady, in which case device taps do
     * nothing.
     */
    public NavController navController;

    /**
     * Resolved on first getValue; the instance is kept in this fragment's ViewModelStore, so later
     * reads return the same DevicesViewModel.
     */
    public final Lazy viewModel;

    public DevicesFragment() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is this fragment itself. LazyThreadSafetyMode.NONE skips locking, so this lazy
        // must only be read on one thread, and the store and extras providers both share it.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // CreationExtrasProvider gets a null producer, so extras always come from the fragment's
        // defaults or from Empty.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DevicesViewModel.class),
                new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner),
                factoryProducer
        );
    }

    @Override
    public int getLayoutRes() {
        return backupandroid.trustboxbackup.com.R.string.toolbar_restore_devices_title;
    }

    // Wires the providers by hand and resolves the view model factory from them.
    @Override
    public void prepareArguments() {
        AppComponent component = AppUtils.getCoreComponentFromFragment(this);
        RepositoryModuleFactory repositoryFactory = RepositoryModuleFactory.InstanceHolder.INSTANCE;
        // A provider that should yield one shared instance is wrapped with DoubleCheck.provider
        // unless it already is one, so its first get() result is cached and reused by every
        // dependent.
        Provider repositoryProvider;
        if ((Object) repositoryFactory instanceof DoubleCheck) {
            repositoryProvider = repositoryFactory;
        } else {
            repositoryProvider = DoubleCheck.provider(repositoryFactory);
        }
        ComponentContextProvider contextProvider = new ComponentContextProvider(component);
        // contextDependency, networkProvider and storageProvider are shared by both ServiceFactory
        // instances, passed in a different argument order to each.
        Provider contextDependency = new SingleDependencyFactory(contextProvider, 27);
        if (!(contextDependency instanceof DoubleCheck)) {
            contextDependency = DoubleCheck.provider(contextDependency);
        }
        ComponentNetworkProvider networkProvider = new ComponentNetworkProvider(component);
        ComponentStorageProvider storageProvider = new ComponentStorageProvider(component);
        Provider firstService = new ServiceFactory(contextDependency, networkProvider, storageProvider, 2);
        Provider firstServiceScoped = !(firstService instanceof DoubleCheck) ? DoubleCheck.provider(firstService) : firstService;
        ComponentDataProvider dataProvider = new ComponentDataProvider(component);
        Provider devicesDependency = new DependencyPairFactory(firstServiceScoped, dataProvider, 6);
        Provider devicesDependencyScoped = !(devicesDependency instanceof DoubleCheck) ? DoubleCheck.provider(devicesDependency) : devicesDependency;
        // The DevicesViewModel provider combines the repository with the scoped device dependency.
        // It is left unwrapped, as are cacheDependency and filesViewModelProvider, so each get()
        // on them calls their factory.
        DependencyPairFactory devicesViewModelProvider = new DependencyPairFactory(repositoryProvider, devicesDependencyScoped, 8);
        Provider dispatchersProvider = DispatchersModuleFactory.InstanceHolder.INSTANCE;
        if (!(dispatchersProvider instanceof DoubleCheck)) {
            dispatchersProvider = DoubleCheck.provider(dispatchersProvider);
        }
        Provider secondService = new ServiceFactory(storageProvider, contextDependency, networkProvider, 3);
        if (!(secondService instanceof DoubleCheck)) {
            secondService = DoubleCheck.provider(secondService);
        }
        ComponentCacheProvider cacheProvider = new ComponentCacheProvider(component);
        // secondService is scoped, so the cache and data dependencies both receive the same cached
        // service instance.
        DependencyPairFactory cacheDependency = new DependencyPairFactory(secondService, cacheProvider, 5);
        DependencyPairFactory dataDependency = new DependencyPairFactory(secondService, dataProvider, 7);
        Provider dataDependencyScoped = (Object) dataDependency instanceof DoubleCheck ? dataDependency : DoubleCheck.provider(dataDependency);
        BackupProviderFactory filesViewModelProvider = new BackupProviderFactory(repositoryProvider, dispatchersProvider, cacheDependency, dataDependencyScoped, 10);
        // The builder is sized for the two entries put next, keyed by view model class; any other
        // class requested from the factory has no entry here.
        MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(2);
        mapBuilder.put(DevicesViewModel.class, devicesViewModelProvider);
        mapBuilder.put(FilesViewModel.class, filesViewModelProvider);
        MapProviderFactory viewModelProviders = mapBuilder.build();
        Provider factoryProvider = new ViewModelFactoryCreator(viewModelProviders);
        // get() is called once here, so viewModelFactory holds the cached factory; running
        // prepareArguments again builds a fresh graph and replaces it.
        viewModelFactory = (ViewModelProvider.Factory) (!(factoryProvider instanceof DoubleCheck) ? DoubleCheck.provider(factoryProvider) : factoryProvider).get();
    }

    @Override
    public void setupViews() {
        // Reading the lazy here resolves the view model, which needs viewModelFactory to have been
        // set by prepareArguments.
        DevicesViewModel viewModel = (DevicesViewModel) this.viewModel.getValue();
        Function1<List, Unit> devicesObserver = devices -> {
            DevicesAdapter adapter = this.adapter;
            if (adapter != null) {
                // The adapter's list is replaced as a whole and fully redrawn rather than diffed.
                adapter.devices = devices;
                adapter.notifyDataSetChanged();
            }
            // Progress is hidden once a list has been emitted, including an empty result.
            if (devices != null) {
                withBinding(new RefreshBinding(false));
            }
            return Unit.INSTANCE;
        };
        FragmentKt.collectStateFlowWhenStarted(this, viewModel.devices, devicesObserver);
        Function1<String, Unit> messageObserver = message -> {
            // The fragment's context and the message go to ToastDisplayer through ifBothNotNull;
            // getContext returns null once the fragment is detached.
            AppUtils.ifBothNotNull(getContext(), message, ToastDisplayer.INSTANCE);
            return Unit.INSTANCE;
        };
        FragmentKt.collectStateFlowWhenStarted(this, viewModel.message, messageObserver);
    }

    @Override
    public void onBindingReady(ViewBinding viewBinding) {
        FragmentRestoreDevicesBinding binding = (FragmentRestoreDevicesBinding) viewBinding;
        // RefreshBinding(true) is applied before any list arrives; the device observer applies
        // RefreshBinding(false) once a non-null list is emitted.
        withBinding(new RefreshBinding(true));
        FragmentActivity activity = getActivity();
        // The NavController belongs to the activity's nav_restore_fragment_container host, not to
        // this fragment, and stays null when no activity is attached.
        navController = activity == null ? null : ViewFinder.findNavController(activity, backupandroid.trustboxbackup.com.R.id.nav_restore_fragment_container);
        RecyclerView recycler = binding.recycler;
        recycler.addItemDecoration(
                new HorizontalDividerDecoration(recycler.getContext(), backupandroid.trustboxbackup.com.R.drawable.horizontal_divider)
        );
        // The fragment is the adapter's listener, so item taps reach onDeviceClick.
        adapter = new DevicesAdapter(this);
        recycler.setAdapter(adapter);
        // swipeRefreshLayout is the root view of this binding, as set up in createBinding; the
        // RefreshListener receives this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onShow() {
        // The base calls this from onStop: the pull-to-refresh listener set in onBindingReady is
        // removed while the screen is stopped, and onHide sets it again.
        withBinding(ClearRefreshListener.INSTANCE);
    }

    /**
     * Unlike onShow, this reads the binding field directly and attaches a new RefreshListener each
     * time it runs.
     */
    @Override
    public void onHide() {
        // The base calls this from onResume.
        ((FragmentRestoreDevicesBinding) binding).swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onDeviceClick(String deviceName) {
        Preconditions.checkNotNullParameter(deviceName, "deviceName");
        NavController navController = this.navController;
        if (navController != null) {
            // DevicesToFilesArgs carries the tapped device name to the navigation target.
            navController.navigate(new DevicesToFilesArgs(deviceName));
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent. The layout's root must be a
        // SwipeRefreshLayout, since it is cast and passed both as the root and as
        // swipeRefreshLayout.
        View view = inflater.inflate(backupandroid.trustboxbackup.com.R.layout.fragment_restore_devices, parent, false);
        int i = backupandroid.trustboxbackup.com.R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findView(view, i);
        // A missing recycler aborts with the full resource name of R.id.recycler, which points at
        // the layout lacking it.
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(backupandroid.trustboxbackup.com.R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
        return new FragmentRestoreDevicesBinding((SwipeRefreshLayout) view, recycler, swipeRefreshLayout);
    }

    /**
     * Factory producer for the view model lazy. It reads the enclosing fragment's field when the
     * lazy is resolved, not at construction, so prepareArguments can fill it after the constructor
     * has run.
     */
    final class ViewModelFactoryProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Reaching this with a null factory means the view model was read before
            // prepareArguments ran, and the call throws.
            if (viewModelFactory == null) {
                Preconditions.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            }
            return viewModelFactory;
        }

        ViewModelFactoryProvider() {
            super(0);
        }
    }
}
