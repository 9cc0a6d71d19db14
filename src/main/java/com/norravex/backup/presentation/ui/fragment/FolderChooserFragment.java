/*
 * Screen that lists the folders chosen for backup, lets the user add one through the system
 * directory-tree picker or delete one, and lets the done menu item navigate back only when at
 * least one folder exists. prepareArguments wires the view model factory and string provider from
 * Dagger providers. The view model lazy built in the constructor reads that factory on first
 * access, so the factory must be set before the view model is first requested. createBinding
 * inflates the layout, and onBindingReady attaches the adapter and refresh listener. setupViews
 * collects the view model's loading and folder flows into the refresh state, the hasFolders flag,
 * the options menu and the adapter list, and onResume reloads the folders each time the screen
 * returns.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backupandroid.trustboxbackup.com.R;

import backup.BackupFactory;

import app.ui.web.SimpleBindingFragment;

import app.backup.presentation.FolderChooserButtonBinder;
import app.backup.presentation.FolderChooserEnableBinder;
import app.backup.presentation.FolderPickerCallback;
import app.backup.presentation.RefreshingBinder;

import com.google.android.material.button.MaterialButton;
import com.norravex.common.feature.extensions.FragmentKt;

import common.CommonFactory;

import data.DataFactory;

import app.backup.databinding.FolderChooserBinding;

import di.AppComponent;

import kotlin.reflect.KClass;

import app.folders.FolderAdapter;
import app.folders.ItemWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import backup.model.FolderInfo;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import providers.AnalyticsProvider;
import providers.ContextProvider;
import providers.ResolverProvider;
import providers.SchedulerProvider;
import providers.SettingsProvider;
import providers.StorageProvider;
import providers.ViewModelFactoryProvider;

import kotlin.collections.CollectionsKt;

import repository.RepositoryFactory;

import strings.StringProvider;

import androidx.viewbinding.ViewBinding;

import usecase.UseCaseFactory;

import app.measurement.AppUtils;

import app.backup.viewmodel.BackupViewModel;
import app.backup.viewmodel.BackupViewModel2;
import viewmodel.BackupViewModel2Factory;
import app.backup.viewmodel.RemoveDirectoryCoroutine;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.ext.CoroutineUtilsKt;

import dagger.internal.MapProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderChooserFragment extends SimpleBindingFragment implements FolderAdapter.Callbacks {

    public static final int defaultIndex = 0;

    /**
     * True when the last folder list emitted by the view model was non-empty. It decides both the
     * done icon and whether the done item navigates back. It starts false, so done stays inactive
     * until the first non-empty emission.
     */
    public boolean hasFolders;
    /**
     * Created in onBindingReady and null until then; the folder observer skips refilling the list
     * while it is null.
     */
    public FolderAdapter adapter;

    /**
     * ViewModelLazy for BackupViewModel2 scoped to this fragment's own store; nothing is created
     * until getViewModel is first called.
     */
    public final Lazy viewModel;

    /**
     * Assigned in prepareArguments; the factory producer throws an uninitialized-property
     * exception if the view model is requested before that.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in prepareArguments and needed by onBindingReady to build the adapter.
     */
    public StringProvider stringProvider;

    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the fragment is created; picker results are handled by FolderPickerCallback.
     */
    public ActivityResultLauncher<Intent> folderPickerLauncher;

    public FolderChooserFragment() {
        // Supplies the injected factory to the view model lazy
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the field when invoked rather than when constructed, because the factory
                // is only assigned later in prepareArguments.
                ViewModelProvider.Factory factory = FolderChooserFragment.this.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return factory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();

        // ViewModel
        FolderChooserFragment$FragmentProducer fragmentProducer = new FolderChooserFragment$FragmentProducer(this);
        // The owner is the fragment itself, so the view model lives in the fragment's store rather
        // than the activity's. NONE means no synchronization, which suits access from a single
        // thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FolderChooserFragment$OwnerProducer(fragmentProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BackupViewModel2.class);
        FolderChooserFragment$StoreProducer storeProducer = new FolderChooserFragment$StoreProducer(owner);
        // Passes null as the extras producer, so the extras always come from the owner's defaults.
        FolderChooserFragment$ExtrasProducer extrasProducer = new FolderChooserFragment$ExtrasProducer(null, owner);
        // Constructing the lazy creates nothing yet; the store, factory and extras producers run
        // on the first getValue.
        this.viewModel = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        // Launched from onAddClicked.
        this.folderPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new FolderPickerCallback(this, 0)
        );
    }

    @Override
    public void onAddClicked() {
        // Opens the system directory-tree picker, and the chosen tree is delivered to
        // FolderPickerCallback; the null second argument passes no launch options.
        folderPickerLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), null);
    }

    @Override
    public void onDeleteDirectory(FolderInfo folder) {
        BackupViewModel2 model = this.getViewModel();
        Objects.requireNonNull(model);
        // Loading is set before the removal starts so the refresh indicator shows while
        // RemoveDirectoryCoroutine runs on the model's IO dispatcher. The work runs in the view
        // model scope, so it is tied to the view model rather than to the fragment's view.
        model.mutableLoading.setValue(Boolean.TRUE);
        CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(model), model.ioDispatcher, 0, new RemoveDirectoryCoroutine(model, folder), 2, null);
    }

    @Override
    public ViewBinding createBinding(
            LayoutInflater inflater,
            ViewGroup container) {
        // Inflates with attachToRoot false, so the container only supplies layout parameters.
        final View rootView = inflater.inflate(R.layout.fragment_folder_chooser, container, false);

        int id;
        MaterialButton doneButton;
        RecyclerView recycler;

        // Each required child is looked up in turn, and id is updated before each lookup so that,
        // on failure, it identifies the child that was missing.
        id = R.id.doneButton;
        doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (doneButton != null) {
            id = R.id.recycler;
            recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                // The root view is itself the SwipeRefreshLayout, so it fills both the root and
                // the refresh layout slots of the binding.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

                return new FolderChooserBinding(
                        swipeRefresh,
                        doneButton,
                        recycler,
                        swipeRefresh
                );
            }
        }

        // Reached only when a required child is absent; the message carries the resource name of
        // that child's id, for example the recycler's name when only the done button was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindingReady(ViewBinding binding) {

        // createBinding always returns a FolderChooserBinding, so this cast holds for bindings
        // this fragment created.
        FolderChooserBinding folderChooserBinding = (FolderChooserBinding) binding;

        // enable options menu
        setHasOptionsMenu(true);

        // Setup recycler
        RecyclerView recycler = folderChooserBinding.recycler;
        // prepareArguments must have run first, or an uninitialized-property exception is thrown
        // here.
        StringProvider stringProvider = this.stringProvider;
        if (stringProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stringProvider");
            throw null;
        }
        // The adapter is stored in the field as it is attached, so the folder observer can refill
        // it later; this fragment receives the adapter's add and delete callbacks.
        recycler.setAdapter(
                adapter = new FolderAdapter(
                        this,
                        stringProvider
                )
        );

        // Enable refreshing
        folderChooserBinding.refreshLayout.setOnRefreshListener(new FolderPickerCallback(this, 1));

        this.withBinding(new FolderChooserButtonBinder(this));
    }

    @Override
    public void setupViews() {
        // Reading the view model here creates it through the lazy if that has not happened yet.
        BackupViewModel2 model = this.getViewModel();

        final class RefreshingObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // Unboxes the emitted value, so a null emission would throw NullPointerException.
                boolean booleanValue = (Boolean) obj;
                FolderChooserFragment folderChooserFragment = FolderChooserFragment.this;
                final int i = FolderChooserFragment.defaultIndex;
                // Each loading value is applied to the current binding through RefreshingBinder.
                folderChooserFragment.withBinding(new RefreshingBinder(booleanValue));
                return Unit.INSTANCE;
            }

            public RefreshingObserver() {
                super(1);
            }
        }
        FragmentKt.collectFlowWhenStarted(this, model.isLoading, new RefreshingObserver());

        final class FoldersObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                final List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                FolderChooserFragment folderChooserFragment = FolderChooserFragment.this;
                final int i = FolderChooserFragment.defaultIndex;
                Objects.requireNonNull(folderChooserFragment);
                // Set before the menu is invalidated so onPrepareOptionsMenu picks the matching
                // done icon.
                folderChooserFragment.hasFolders = !it.isEmpty();
                Activity activity = folderChooserFragment.getActivity();
                if (activity != null) {
                    // Makes onPrepareOptionsMenu run again with the new hasFolders value; with no
                    // activity attached this step is skipped.
                    activity.invalidateOptionsMenu();
                }
                folderChooserFragment.withBinding(new FolderChooserEnableBinder(folderChooserFragment));
                FolderAdapter folderAdapter = FolderChooserFragment.this.adapter;
                // An emission that arrives before onBindingReady created the adapter only updates
                // the flag and the menu, not the list.
                if (folderAdapter != null) {
                    Intrinsics.checkNotNullParameter(it, "dataSet");
                    List f1 = folderAdapter.items;
                    // Rebuilds the list in place. A type 0 entry always comes first, followed by
                    // either a single type 2 entry when the list is empty, or one type 1 entry per
                    // folder and then a type 3 entry. For example, two folders give four items:
                    // type 0, two type 1 and type 3.
                    f1.clear();
                    f1.add(new ItemWrapper(0, null, 2));
                    ItemWrapper wrapper;
                    if (it.isEmpty()) {
                        wrapper = new ItemWrapper(2, null, 2);
                    } else {
                        // Since the input is a List, the initial capacity is the folder count.
                        ArrayList dest = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                        for (FolderInfo folder : (List<FolderInfo>) it) {
                            dest.add(new ItemWrapper(1, folder));
                        }
                        f1.addAll(dest);
                        wrapper = new ItemWrapper(3, null, 2);
                    }
                    f1.add(wrapper);
                    // A full data-set change is signalled because the whole list was replaced.
                    folderAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            public FoldersObserver() {
                super(1);
            }
        }
        // Each folder list emitted by model.items goes through the observer above.
        FragmentKt.collectFlowWhenStarted(this, model.items, new FoldersObserver());
    }

    @Override
    public void prepareArguments() {
        // Builds the view model providers and injects the dependencies
        AppComponent component = AppUtils.getCoreComponentFromFragment(this);
        // DoubleCheck wraps a provider so that it creates its instance once and returns it on
        // later calls. Providers that are already wrapped are kept as they are, and the same
        // wrap-if-needed step repeats below for each provider meant to be shared.
        Provider sharedProvider = CommonFactory.InstanceHolder.INSTANCE;
        if (!(sharedProvider instanceof DoubleCheck)) {
            sharedProvider = DoubleCheck.provider(sharedProvider);
        }
        ContextProvider contextProvider = new ContextProvider(component);
        DataFactory contextFactory = new DataFactory(contextProvider, 14);
        ResolverProvider resolverProvider = new ResolverProvider(component);
        RepositoryFactory repositoryFactory = new RepositoryFactory(resolverProvider, contextProvider, 0);
        Provider repository;
        if ((Object) repositoryFactory instanceof DoubleCheck) {
            repository = repositoryFactory;
        } else {
            repository = DoubleCheck.provider(repositoryFactory);
        }
        StorageProvider storageProvider = new StorageProvider(component);
        UseCaseFactory firstUseCaseFactory = new UseCaseFactory(sharedProvider, repository, storageProvider, contextProvider, 7);
        Provider firstUseCase = (Object) firstUseCaseFactory instanceof DoubleCheck ? firstUseCaseFactory : DoubleCheck.provider(firstUseCaseFactory);
        UseCaseFactory secondUseCaseFactory = new UseCaseFactory(sharedProvider, repository, storageProvider, contextProvider, 6);
        Provider secondUseCase = (Object) secondUseCaseFactory instanceof DoubleCheck ? secondUseCaseFactory : DoubleCheck.provider(secondUseCaseFactory);
        UseCaseFactory combinedUseCaseFactory = new UseCaseFactory(firstUseCase, secondUseCase, repository, storageProvider, 8);
        Provider combinedUseCase = (Object) combinedUseCaseFactory instanceof DoubleCheck ? combinedUseCaseFactory : DoubleCheck.provider(combinedUseCaseFactory);
        DataFactory repositoryDataFactory = new DataFactory(repository, 2);
        Provider repositoryData;
        if ((Object) repositoryDataFactory instanceof DoubleCheck) {
            repositoryData = repositoryDataFactory;
        } else {
            repositoryData = DoubleCheck.provider(repositoryDataFactory);
        }
        DataFactory repositoryStateFactory = new DataFactory(repository, 1);
        Provider repositoryState = (Object) repositoryStateFactory instanceof DoubleCheck ? repositoryStateFactory : DoubleCheck.provider(repositoryStateFactory);
        SettingsProvider settingsProvider = new SettingsProvider(component);
        // This use case and the providers taken straight from the component are passed on
        // unwrapped, so no extra memoization is added to them here.
        UseCaseFactory contextUseCase = new UseCaseFactory(contextFactory, settingsProvider, storageProvider, contextProvider, 5);
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(component);
        SchedulerProvider schedulerProvider = new SchedulerProvider(component);
        BackupFactory backupFactory = new BackupFactory(sharedProvider, contextFactory, combinedUseCase, repositoryData, repositoryState, contextUseCase, settingsProvider, analyticsProvider, schedulerProvider, 2);
        BackupViewModel2Factory folderViewModelFactory = new BackupViewModel2Factory(sharedProvider, repositoryData, contextProvider, 0);

        // The map has two entries keyed by view model class, one provider for BackupViewModel and
        // one for BackupViewModel2; the factory provider is built from it.
        MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(2);
        mapBuilder.put(BackupViewModel.class, backupFactory);
        mapBuilder.put(BackupViewModel2.class, folderViewModelFactory);
        MapProviderFactory viewModelMap = mapBuilder.build();
        Provider factoryProvider = new ViewModelFactoryProvider(viewModelMap);

        // A single factory instance is taken and stored here, and the view model lazy reads this
        // field on first access.
        this.viewModelFactory = (ViewModelProvider.Factory) (!(factoryProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(factoryProvider)
                : factoryProvider).get();

        StringProvider stringProvider = component.stringProvider();
        // A null string provider is rejected here rather than later in onBindingReady.
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");

        this.stringProvider = stringProvider;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Inflates folders_menu, whose done item is updated in onPrepareOptionsMenu and handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.folders_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Done is always consumed. With no folders it does nothing; otherwise it goes back through
        // the activity, if one is attached.
        if (itemId == R.id.done) {
            if (hasFolders) {
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
            return true;
        }
        // Any other item is left to the default handling.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Relies on folders_menu containing the done item; findItem would return null otherwise
        // and setIcon would then throw.
        menu.findItem(R.id.done)
                .setIcon(this.hasFolders
                        ? R.drawable.ic_done_active
                        : R.drawable.ic_done_disabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the folder list is reloaded each time the user returns to this
        // screen.
        this.getViewModel().reload();
    }

    @Override
    public int getLayoutRes() {
        return R.string.toolbar_backup_title;
    }

    public final BackupViewModel2 getViewModel() {
        // The first call creates the view model through the lazy or fetches it from the fragment's
        // store, and needs viewModelFactory to be set already.
        return (BackupViewModel2) viewModel.getValue();
    }
}
