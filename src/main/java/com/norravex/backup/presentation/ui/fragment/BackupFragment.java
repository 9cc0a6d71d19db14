/*
 * Drives the backup screen: it inflates the layout and checks each required view into a
 * BackupScreenBinding, fills its dependencies from the app component, obtains a BackupViewModel
 * through a lazy that reads the injected factory, and passes view-model flows to binder objects
 * applied with withBinding. prepareArguments must set viewModelFactory, stringProvider and
 * localStorage first, because getViewModel on first access, getStringProvider and onHide each
 * throw through Preconditions when their field is still null. onBindingReady chooses between
 * requesting the storage permission, restarting the scan and showing an automatic-backup state.
 * setupViews then ties the flow collectors and the sync loop to the fragment lifecycle. The static
 * helpers take the fragment explicitly and each apply binders to it, and stopBackup cancels any
 * recorded backup work before re-enumerating files.
 */
package com.norravex.backup.presentation.ui.fragment;

import backupandroid.trustboxbackup.com.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norravex.common.feature.extensions.FragmentKt;
import com.norravex.common.feature.extensions.SubscribeFlowLambda;

import app.backup.presentation.BackupCellBinding;
import app.backup.presentation.BackupStateObserver;
import app.backup.presentation.BackupStateRenderer;
import app.backup.presentation.BackupSuccessBinder;
import binders.BackupSyncLoop;
import app.backup.presentation.BindingSetup;
import app.backup.presentation.CheckedBinder;
import app.backup.presentation.FolderCountChangeHandler;
import app.backup.presentation.ImageCellEnabler;
import app.backup.presentation.MemoryTotalsBinder;
import app.backup.presentation.PermissionRequestBinder;
import app.backup.presentation.PermissionStateHandler;
import app.backup.presentation.ProgressUpdateBinder;
import app.backup.presentation.ProtectedSubtitleBinder;
import app.backup.presentation.SpinnerBinder;
import app.backup.presentation.SubtitleBinder;

import app.ui.web.SimpleBindingFragment;
import app.util2.Preconditions;
import contexts.ContextHolder;
import kotlinx.coroutines.Job;
import app.ext.CoroutineUtilsKt;
import di.AppComponent;
import backup.protect.BackupProviderFactory;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import helpers.ViewBindingHelper;
import javax.inject.Provider;
import injection.ClockProvider;
import injection.ContextProvider;
import injection.DatabaseProvider;
import injection.ExecutorProvider;
import injection.FileStoreProvider;
import injection.SettingsProvider;
import injection.ViewModelFactoryHolder;
import app.backup.databinding.BackupScreenBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.logger.BackupLogger;
import logging.Logger;
import modules.ProviderHolder;
import preferences.AppPreferences;
import providerfactory.PairProviderFactory;
import providers.CachingProvider;
import dagger.internal.MapProviderFactory;
import app.backup.starter.BackupStarter;
import app.backup.state.BackupEvent;
import app.backup.state.BackupUiState;
import app.backup.state.PermissionCallers;
import strings.StringProvider;
import app.di.providers.SwitchingProvider;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.measurement.AppUtils;
import androidx.viewbinding.ViewBinding;
import app.backup.viewmodel.BackupViewModel2;
import viewmodel.BackupStatusViewModelFactory;
import app.backup.viewmodel.BackupViewModel;
import app.backup.viewmodel.ReSubscribeBackupCoroutine;
import viewmodelfactory.CompositeProviderFactory;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.Objects;
import java.util.UUID;

/**
 * Overrides the SimpleBindingFragment hooks for binding, show, hide and setup. The injected fields
 * start null and are assigned in prepareArguments, and navController is assigned in
 * onBindingReady.
 */
public final class BackupFragment extends SimpleBindingFragment {

   public static final int DEFAULT_VALUE = 0;

   public AlertDialog dialog;

   /**
    * The factory producer built in the constructor reads this field only when the view model is
    * first created, not when the fragment is constructed. It therefore only needs to be set by
    * prepareArguments before the first getViewModel call, and a null value at that point throws
    * through Preconditions.
    */
   public ViewModelProvider.Factory viewModelFactory;

   /**
    * Looked up in onBindingReady from the activity's container with id
    * nav_backup_fragment_container. It stays null when the fragment has no activity at that
    * moment.
    */
   public NavController navController;

   /**
    * Set from the app component in prepareArguments and read through getStringProvider, which
    * rejects a null value instead of returning it.
    */
   public StringProvider stringProvider;

   /**
    * Set in prepareArguments. onHide reads it directly and throws through Preconditions if it is
    * still null.
    */
   public AppPreferences localStorage;

   /**
    * Assigned in prepareArguments from the component's backupStatus logger, after a null check.
    */
   public BackupLogger logger;

   /**
    * Holds the lazy built in the constructor, and no view model is created until getViewModel
    * first reads it.
    */
   public final Lazy viewModel;

   /**
    * Wires the view model lazy without touching any injected field, so the fragment can be
    * constructed before prepareArguments has run.
    */
   public BackupFragment() {
      // Acts as the factory producer. It runs only when the view model is first created, so it
      // sees whatever viewModelFactory holds at that moment rather than its value at construction.
      final class ViewModelFactoryProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            ViewModelProvider.Factory viewModelFactory = BackupFragment.this.viewModelFactory;
            if (viewModelFactory == null) {
               // If throwUninitialized ever returned, the following throw null would still end the
               // method with a NullPointerException. A null factory is therefore never handed to
               // the view model machinery.
               Preconditions.throwUninitialized("viewModelFactory");
               throw null;
            }
            return viewModelFactory;
         }

         public ViewModelFactoryProvider() {
            super(0);
         }
      }
      // The store owner is the fragment itself: FragmentProvider returns this and
      // ViewModelOwnerProvider casts it to ViewModelStoreOwner. LazyThreadSafetyMode.NONE skips
      // locking, so the owner lazy must only be read from one thread.
      ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider();
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
      // The store producer and the extras producer share the same owner lazy, so the owner is
      // resolved only once. The extras producer receives a null ownerProducer and relies on that
      // lazy alone.
      viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(BackupViewModel.class),
            new ViewModelStoreProvider(owner),
            new CreationExtrasProvider(null, owner),
            factoryProducer
      );
   }

   /**
    * The first call creates or fetches the BackupViewModel from the fragment's ViewModelStore
    * using viewModelFactory, and later calls return the instance the lazy already holds.
    */
   public final BackupViewModel getViewModel() {
      return (BackupViewModel) viewModel.getValue();
   }

   /**
    * Fails fast when prepareArguments has not yet set the field, so setTotalCountText and
    * onBindingReady never format text with a null provider.
    */
   public final StringProvider getStringProvider() {
      StringProvider stringProvider = this.stringProvider;
      if (stringProvider != null) {
         return stringProvider;
      } else {
         Preconditions.throwUninitialized("stringProvider");
         throw null;
      }
   }

   // Bits of mask select the default value of the matching argument.
   public static void showBackupHeader(
         BackupFragment fragment,
         boolean protectedContent,
         int subtitle,
         boolean filesCounting,
         int mask
   ) {
      // Each set bit replaces the passed value. Bit 1 resets protectedContent to false, bit 2 sets
      // subtitle to R.string.backup_header, and bit 4 resets filesCounting to false, while mask 0
      // keeps every argument as given.
      if ((mask & 1) != 0) {
         protectedContent = false;
      }
      if ((mask & 2) != 0) {
         subtitle = R.string.backup_header;
      }
      if ((mask & 4) != 0) {
         filesCounting = false;
      }

      // The resolved values go into a single BackupSuccessBinder whose constructor order is
      // filesCounting, protectedContent, fragment, subtitle, which differs from this method's
      // parameter order.
      fragment.withBinding(
            new BackupSuccessBinder(
                  filesCounting,
                  protectedContent,
                  fragment,
                  subtitle
            )
      );
   }

   /**
    * With no valid backup UUID, every view model job is cancelled through cancelJobs. With one,
    * only the folder collector is cancelled and the backup state is set to CancelledEvent.
    */
   @Override
   public void onShow() {
      BackupViewModel viewModel = this.getViewModel();
      if (!viewModel.localStorage.hasValidBackupUuid()) {
         viewModel.cancelJobs();
      } else {
         Job folderCollectorJob = viewModel.foldersJob;
         // foldersJob may be null, so it is cancelled only when a job is present.
         if (folderCollectorJob != null) {
            folderCollectorJob.cancel(null);
         }

         viewModel.mutableBackupState.setValue(BackupEvent.CancelledEvent.INSTANCE);
      }
   }

   /**
    * Mirrors onShow. Without a valid backup UUID the view model re-enumerates files; with one, a
    * ReSubscribeBackupCoroutine is launched.
    */
   @Override
   public void onHide() {
      AppPreferences localStorage = this.localStorage;
      if (localStorage == null) {
         Preconditions.throwUninitialized("localStorage");
         throw null;
      }
      boolean hasBackup = localStorage.hasValidBackupUuid();
      if (!hasBackup) {
         this.getViewModel().enumerateFiles();
      } else if (hasBackup) {
         BackupViewModel viewModel = this.getViewModel();
         Objects.requireNonNull(viewModel);
         // The coroutine is launched in the scope that ViewBindingHelper returns for the view
         // model, not in the fragment's lifecycle scope.
         CoroutineUtilsKt.startDeferred(
               ViewBindingHelper.viewModelScope(viewModel),
               null,
               0,
               new ReSubscribeBackupCoroutine(viewModel, null),
               3,
               null
         );
      }
   }

   /**
    * Inflates fragment_backup and resolves the required children one by one in a fixed order,
    * stopping at the first lookup that returns null.
    */
   @Override
   public ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup parent) {
      // Passing the parent with attachToParent false lets the inflater apply the parent's layout
      // parameters while leaving the attaching to the caller.
      final boolean attachToParent = false;
      View view = inflater.inflate(R.layout.fragment_backup, parent, attachToParent);
      // id is reassigned before every lookup, so after a failed lookup it still names the view
      // that was not found. The error message further down depends on this.
      int id = R.id.backupButton;
      MaterialButton backupButton = (MaterialButton)ViewBindingHelper.findChild(view, id);
      Object binding;
      if (backupButton == null) {
         binding = null;
      } else {
         id = R.id.backupCell;
         ConstraintLayout backupCell = (ConstraintLayout)ViewBindingHelper.findChild(view, id);
         if (backupCell == null) {
            binding = null;
         } else {
            id = R.id.backupHeader;
            TextView backupHeader = (TextView)ViewBindingHelper.findChild(view, id);
            if (backupHeader == null) {
               binding = null;
            } else {
               id = R.id.backupProgress;
               LinearProgressIndicator backupProgress = (LinearProgressIndicator)ViewBindingHelper.findChild(view, id);
               if (backupProgress == null) {
                  binding = null;
               } else {
                  id = R.id.backupSpinner;
                  ProgressBar backupSpinner = (ProgressBar)ViewBindingHelper.findChild(view, id);
                  if (backupSpinner == null) {
                     binding = null;
                  } else {
                     id = R.id.backupSuccessTitle;
                     TextView backupSuccessTitle = (TextView)ViewBindingHelper.findChild(view, id);
                     if (backupSuccessTitle == null) {
                        binding = null;
                     } else {
                        id = R.id.barrierDocuments;
                        Barrier barrierDocuments = (Barrier)ViewBindingHelper.findChild(view, id);
                        if (barrierDocuments == null) {
                           binding = null;
                        } else {
                           id = R.id.barrierImages;
                           Barrier barrierImages = (Barrier)ViewBindingHelper.findChild(view, id);
                           if (barrierImages == null) {
                              binding = null;
                           } else {
                              id = R.id.cancelButton;
                              MaterialButton cancelButton = (MaterialButton)ViewBindingHelper.findChild(view, id);
                              if (cancelButton == null) {
                                 binding = null;
                              } else {
                                 id = R.id.currentProgressValue;
                                 TextView currentProgressValue = (TextView)ViewBindingHelper.findChild(view, id);
                                 if (currentProgressValue == null) {
                                    binding = null;
                                 } else {
                                    id = R.id.fileAction;
                                    ImageView fileAction = (ImageView)ViewBindingHelper.findChild(view, id);
                                    if (fileAction == null) {
                                       binding = null;
                                    } else {
                                       id = R.id.fileCell;
                                       ConstraintLayout fileCell = (ConstraintLayout)ViewBindingHelper.findChild(view, id);
                                       if (fileCell == null) {
                                          binding = null;
                                       } else {
                                          id = R.id.fileHeader;
                                          TextView fileHeader = (TextView)ViewBindingHelper.findChild(view, id);
                                          if (fileHeader == null) {
                                             binding = null;
                                          } else {
                                             id = R.id.fileIcon;
                                             ImageView fileIcon = (ImageView)ViewBindingHelper.findChild(view, id);
                                             if (fileIcon == null) {
                                                binding = null;
                                             } else {
                                                id = R.id.fileSubtitle;
                                                TextView fileSubtitle = (TextView)ViewBindingHelper.findChild(view, id);
                                                if (fileSubtitle == null) {
                                                   binding = null;
                                                } else {
                                                   id = R.id.imageCell;
                                                   ConstraintLayout imageCell = (ConstraintLayout)ViewBindingHelper.findChild(view, id);
                                                   if (imageCell == null) {
                                                      binding = null;
                                                   } else {
                                                      id = R.id.imageIcon;
                                                      ImageView imageIcon = (ImageView)ViewBindingHelper.findChild(view, id);
                                                      if (imageIcon == null) {
                                                         binding = null;
                                                      } else {
                                                         id = R.id.imageSwitch;
                                                         SwitchMaterial imageSwitch = (SwitchMaterial)ViewBindingHelper.findChild(view, id);
                                                         if (imageSwitch == null) {
                                                            binding = null;
                                                         } else {
                                                            id = R.id.imagesHeader;
                                                            TextView imagesHeader = (TextView)ViewBindingHelper.findChild(view, id);
                                                            if (imagesHeader == null) {
                                                               binding = null;
                                                            } else {
                                                               id = R.id.imagesSubtitle;
                                                               TextView imagesSubtitle = (TextView)ViewBindingHelper.findChild(view, id);
                                                               if (imagesSubtitle == null) {
                                                                  binding = null;
                                                               } else {
                                                                  id = R.id.preparingProgress;
                                                                  LinearProgressIndicator preparingProgress = (LinearProgressIndicator)ViewBindingHelper.findChild(view, id);
                                                                  if (preparingProgress == null) {
                                                                     binding = null;
                                                                  } else {
                                                                     id = R.id.progressStub;
                                                                     View progressStub = ViewBindingHelper.findChild(view, id);
                                                                     if (progressStub == null) {
                                                                        binding = null;
                                                                     } else {
                                                                        id = R.id.protectedSection;
                                                                        LinearLayout protectedSection = (LinearLayout)ViewBindingHelper.findChild(view, id);
                                                                        if (protectedSection == null) {
                                                                           binding = null;
                                                                        } else {
                                                                           id = R.id.protectedTitle;
                                                                           TextView protectedTitle = (TextView)ViewBindingHelper.findChild(view, id);
                                                                           if (protectedTitle == null) {
                                                                              binding = null;
                                                                           } else {
                                                                              id = R.id.protectedValue;
                                                                              TextView protectedValue = (TextView)ViewBindingHelper.findChild(view, id);
                                                                              if (protectedValue == null) {
                                                                                 binding = null;
                                                                              } else {
                                                                                 id = R.id.remainingSection;
                                                                                 LinearLayout remainingSection = (LinearLayout)ViewBindingHelper.findChild(view, id);
                                                                                 if (remainingSection == null) {
                                                                                    binding = null;
                                                                                 } else {
                                                                                    id = R.id.remainingTitle;
                                                                                    TextView remainingTitle = (TextView)ViewBindingHelper.findChild(view, id);
                                                                                    if (remainingTitle == null) {
                                                                                       binding = null;
                                                                                    } else {
                                                                                       id = R.id.remainingValue;
                                                                                       TextView remainingValue = (TextView)ViewBindingHelper.findChild(view, id);
                                                                                       if (remainingValue == null) {
                                                                                          binding = null;
                                                                                       } else {
                                                                                          // The root view is cast to ConstraintLayout, so the
                                                                                          // layout's root element must be a ConstraintLayout
                                                                                          // or a ClassCastException follows.
                                                                                          binding = new BackupScreenBinding(
                                                                                                (ConstraintLayout)view,
                                                                                                backupButton,
                                                                                                backupCell,
                                                                                                backupHeader,
                                                                                                backupProgress,
                                                                                                backupSpinner,
                                                                                                backupSuccessTitle,
                                                                                                barrierDocuments,
                                                                                                barrierImages,
                                                                                                cancelButton,
                                                                                                currentProgressValue,
                                                                                                fileAction,
                                                                                                fileCell,
                                                                                                fileHeader,
                                                                                                fileIcon,
                                                                                                fileSubtitle,
                                                                                                imageCell,
                                                                                                imageIcon,
                                                                                                imageSwitch,
                                                                                                imagesHeader,
                                                                                                imagesSubtitle,
                                                                                                preparingProgress,
                                                                                                progressStub,
                                                                                                protectedSection,
                                                                                                protectedTitle,
                                                                                                protectedValue,
                                                                                                remainingSection,
                                                                                                remainingTitle,
                                                                                                remainingValue
                                                                                          );
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if fileIcon is absent, id stays R.id.fileIcon. getResourceName then yields
      // its full name in package:id/fileIcon form, and that name is appended to the exception
      // message.
      if (binding == null) {
         String missingId = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return (ViewBinding)binding;
      }
   }

   /**
    * Runs with the finished binding. It finds the nav controller, applies the cell, checked and
    * subtitle binders, picks one of three paths from the images choice and allowPermission, and
    * applies BindingSetup last.
    */
   @Override
   public void onBindingReady(final ViewBinding viewBinding) {
      BackupScreenBinding binding = (BackupScreenBinding)viewBinding;
      FragmentActivity activity = this.getActivity();
      navController = activity == null ? null : ViewBindingHelper.findNavController(activity, R.id.nav_backup_fragment_container);
      this.withBinding(new BackupCellBinding(this));
      BackupViewModel viewModel = this.getViewModel();
      boolean useImages = viewModel.localStorage.isImagesUserChose();
      this.withBinding(new CheckedBinder(useImages));
      // allowPermission comes from FragmentKt.hasTag with the write-storage permission string.
      // When it is false, the subtitle is R.string.no_permissions; otherwise the subtitle binder
      // receives null.
      boolean allowPermission = FragmentKt.hasTag(this, "android.permission.WRITE_EXTERNAL_STORAGE");
      String subtitleMessage = !allowPermission ? this.getStringProvider().getString(R.string.no_permissions) : null;
      this.withBinding(new SubtitleBinder(subtitleMessage));
      // Cases: images chosen with allowPermission false sends a permission request handled by
      // PermissionRequestBinder. Images not chosen with allowPermission false restarts the scan.
      // allowPermission true sets an AutoBackupUiState with progress 0 and the images choice.
      if (useImages & !allowPermission) {
         PermissionCallers.PermissionCaller permissions = PermissionCallers.PermissionCaller.INSTANCE;
         String[] permissions2 = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
         CoroutineUtilsKt.requestPermissions(this, permissions2, new PermissionRequestBinder(this, permissions));
      } else {
         BackupViewModel viewModel2 = this.getViewModel();
         if (!allowPermission) {
            viewModel2.restartScan();
         } else {
            // The images choice is read again from preferences at this point rather than reusing
            // useImages, though both come from the same call.
            boolean includeImages = viewModel2.localStorage.isImagesUserChose();
            viewModel2.mutableProgressState
                  .setValue(new BackupUiState.AutoBackupUiState(0, includeImages));
         }
      }
      withBinding(new BindingSetup(this));
   }

   // Builds this screen's dependency graph and fills the injected fields.
   @Override
   public void prepareArguments() {
      // core is the component reached from this fragment. Every provider built below reads its
      // dependency from it, and the injected fields at the end are taken from it as well.
      AppComponent core = AppUtils.getCoreComponentFromFragment(this);
      Provider workManagerRetriever = ProviderHolder.InstanceHolder.INSTANCE;
      Object uninitialized = CachingProvider.UNINITIALIZED;
      // The provider is wrapped in CachingProvider only when it is not one already. The same
      // check-then-wrap step repeats for each provider below, so no provider is wrapped twice.
      if (!(workManagerRetriever instanceof CachingProvider)) {
         workManagerRetriever = new CachingProvider<>(workManagerRetriever);
      }
      // contextProvider, pairProvider and settingsProvider are built once and passed to several
      // factories, so all of those factories draw on the same provider objects.
      ContextProvider contextProvider = new ContextProvider(core);
      SwitchingProvider contextSwitching = new SwitchingProvider(contextProvider, 14);
      DatabaseProvider databaseProvider = new DatabaseProvider(core);
      PairProviderFactory pairFactory = new PairProviderFactory(databaseProvider, contextProvider, 0);
      Provider pairProvider;
      if ((Object) pairFactory instanceof CachingProvider) {
         pairProvider = pairFactory;
      } else {
         pairProvider = new CachingProvider<>(pairFactory);
      }
      SettingsProvider settingsProvider = new SettingsProvider(core);
      // Three BackupProviderFactory instances are chained. The first two share
      // workManagerRetriever, pairProvider, settingsProvider and contextProvider, and the third
      // takes their cached providers as its first two inputs.
      BackupProviderFactory firstBackupFactory = new BackupProviderFactory(workManagerRetriever, pairProvider, settingsProvider, contextProvider, 7);
      Provider firstBackupProvider = (Object) firstBackupFactory instanceof CachingProvider ? firstBackupFactory : new CachingProvider<>(firstBackupFactory);
      BackupProviderFactory secondBackupFactory = new BackupProviderFactory(workManagerRetriever, pairProvider, settingsProvider, contextProvider, 6);
      Provider secondBackupProvider = (Object) secondBackupFactory instanceof CachingProvider ? secondBackupFactory : new CachingProvider<>(secondBackupFactory);
      BackupProviderFactory combinedBackupFactory = new BackupProviderFactory(firstBackupProvider, secondBackupProvider, pairProvider, settingsProvider, 8);
      Provider combinedBackupProvider = (Object) combinedBackupFactory instanceof CachingProvider ? combinedBackupFactory : new CachingProvider<>(combinedBackupFactory);
      SwitchingProvider pairSwitching = new SwitchingProvider(pairProvider, 2);
      Provider pairSwitchingProvider;
      if ((Object) pairSwitching instanceof CachingProvider) {
         pairSwitchingProvider = pairSwitching;
      } else {
         pairSwitchingProvider = new CachingProvider<>(pairSwitching);
      }
      SwitchingProvider secondPairSwitching = new SwitchingProvider(pairProvider, 1);
      Provider secondPairSwitchingProvider = (Object) secondPairSwitching instanceof CachingProvider ? secondPairSwitching : new CachingProvider<>(secondPairSwitching);
      ExecutorProvider executorProvider = new ExecutorProvider(core);
      // executorBackupFactory is passed to the view model factory as built, without the
      // CachingProvider wrap used for the other backup factories.
      BackupProviderFactory executorBackupFactory = new BackupProviderFactory(contextSwitching, executorProvider, settingsProvider, contextProvider, 5);
      ClockProvider clockProvider = new ClockProvider(core);
      FileStoreProvider fileStoreProvider = new FileStoreProvider(core);
      // Gathers everything the BackupViewModel factory receives, including the combined backup
      // provider, both pair switching providers, the executor, the clock and the file store.
      CompositeProviderFactory backupViewModelFactory = new CompositeProviderFactory(
            workManagerRetriever, contextSwitching, combinedBackupProvider, pairSwitchingProvider,
            secondPairSwitchingProvider, executorBackupFactory, executorProvider, clockProvider, fileStoreProvider, 2
      );
      BackupStatusViewModelFactory statusViewModelFactory = new BackupStatusViewModelFactory(workManagerRetriever, pairSwitchingProvider, contextProvider, 0);
      // The builder is sized for exactly its two entries. It maps BackupViewModel to
      // backupViewModelFactory and BackupViewModel2 to statusViewModelFactory.
      MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
      builder.put(BackupViewModel.class, backupViewModelFactory);
      builder.put(BackupViewModel2.class, statusViewModelFactory);
      MapProviderFactory mapFactory = builder.build();
      Provider factoryHolder = new ViewModelFactoryHolder(mapFactory);
      // get() is called once here, so the field stores a resolved ViewModelProvider.Factory rather
      // than a provider of one.
      viewModelFactory = (ViewModelProvider.Factory) (!(factoryHolder instanceof CachingProvider) ? new CachingProvider<>(factoryHolder) : factoryHolder).get();
      Context context = core.context();
      // Each component result is null-checked with the same message before use. A null dependency
      // therefore fails during preparation instead of on first use.
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      new ContextHolder(context);
      StringProvider strings = core.stringProvider();
      Objects.requireNonNull(strings, "Cannot return null from a non-@Nullable component method");
      stringProvider = strings;
      AppPreferences appPreferences = core.appPreferences();
      Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
      localStorage = appPreferences;
      Logger status = core.backupStatus();
      Objects.requireNonNull(status, "Cannot return null from a non-@Nullable component method");
      logger = status;
   }

   /**
    * Example: count 12 and totalSize 3.5 format R.string.total_count_files with Integer 12 and
    * Float 3.5. Because this goes through getStringProvider, it throws if called before
    * prepareArguments.
    */
   public static final void setTotalCountText(BackupFragment fragment, final TextView view, final int count, final float totalSize) {
      view.setText(fragment.getStringProvider().format(R.string.total_count_files, Integer.valueOf(count), Float.valueOf(totalSize)));
   }

   /**
    * Uses the same ProtectedSubtitleBinder as initializeState, which always passes true.
    */
   public static final void setScanning(BackupFragment fragment, final boolean isScanning) {
      fragment.withBinding(new ProtectedSubtitleBinder(fragment, isScanning));
   }

   /**
    * ProgressUpdateBinder takes remains before progress, the reverse of this method's parameter
    * order. New callers must keep the two values in the right slots.
    */
   public static final void setProgress(BackupFragment fragment, final int progress, final int remains) {
      fragment.withBinding(
            new ProgressUpdateBinder(remains, progress)
      );
   }

   /**
    * isPreparing is passed to SpinnerBinder unchanged, and initializeState passes false here.
    */
   public static final void setPreparing(BackupFragment fragment, final boolean isPreparing) {
      fragment.withBinding(
            new SpinnerBinder(
                  isPreparing
            )
      );
   }

   /**
    * Passes the two free-space values to MemoryTotalsBinder together with the fragment, card value
    * first and internal value second.
    */
   public static final void setProgressValues(BackupFragment fragment, final float freeCard, final float freeInternal) {
      fragment.withBinding(
            new MemoryTotalsBinder(
                  fragment,
                  freeCard,
                  freeInternal
            )
      );
   }

   /**
    * isEnabled goes straight to ImageCellEnabler, and initializeState passes true.
    */
   public static final void setFileEnabled(BackupFragment fragment, final boolean isEnabled) {
      fragment.withBinding(
            new ImageCellEnabler(
                  isEnabled
            )
      );
   }

   /**
    * Puts the screen into its starting look by applying four binders in order: scanning subtitle
    * on, image cell enabled, spinner off, and finally the header.
    */
   public static final void initializeState(BackupFragment fragment) {
      fragment.withBinding(
            new ProtectedSubtitleBinder(
                  fragment,
                  true
            )
      );
      fragment.withBinding(
            new ImageCellEnabler(
                  true
            )
      );
      fragment.withBinding(
            new SpinnerBinder(
                  false
            )
      );
      // Worked case: mask 6 sets bits 2 and 4, so the passed subtitle 0 becomes
      // R.string.backup_header and filesCounting is forced to false. protectedContent keeps the
      // passed true.
      showBackupHeader(
            fragment,
            true,
            0,
            false,
            6
      );
   }

   /**
    * Starts five collectors or loops. The folder list and the two state flows use the FragmentKt
    * when-started helpers, while the scan state collector and BackupSyncLoop are launched directly
    * in the lifecycle scope.
    */
   @Override
   public void setupViews() {
      // Each value emitted by the folders repository's observeFolders flow goes to
      // FolderCountChangeHandler.
      FragmentKt.collectFlowWhenStarted(
            this,
            this.getViewModel().foldersUseCase.repository.observeFolders(),
            new FolderCountChangeHandler(this)
      );
      // The scan state is collected through SubscribeFlowLambda launched straight in the lifecycle
      // scope, so the collection lasts as long as that scope does.
      StateFlow scanStateFlow = this.getViewModel().scanState;
      StateFlow collectFlowWhenCreated = scanStateFlow;
      PermissionStateHandler collector =
            new PermissionStateHandler(this);
      // The check names the parameter stateFlow if the scan state flow is null, before any
      // coroutine is launched.
      Preconditions.checkNotNullParameter(collectFlowWhenCreated, "stateFlow");
      CoroutineUtilsKt.startDeferred(
            LifecycleOwnerKt.getLifecycleScope(this),
            null,
            0,
            new SubscribeFlowLambda(
                  collectFlowWhenCreated, (Function1) collector, null
            ),
            3,
            null
      );
      // progressState values are rendered by BackupStateRenderer, and backupState values on the
      // next call go to BackupStateObserver.
      FragmentKt.collectStateFlowWhenStarted(
            this,
            this.getViewModel().progressState,
            new BackupStateRenderer(this)
      );
      FragmentKt.collectStateFlowWhenStarted(
            this,
            this.getViewModel().backupState,
            new BackupStateObserver(this)
      );
      // BackupSyncLoop receives the fragment itself and runs in the lifecycle scope, so cancelling
      // that scope also stops the loop.
      CoroutineUtilsKt.startDeferred(
            LifecycleOwnerKt.getLifecycleScope(this),
            null,
            0,
            new BackupSyncLoop(
                  this
            ),
            3,
            null
      );
   }

   /**
    * Cancels the recorded backup work if there is any, then re-enumerates files in every case. The
    * screen therefore rescans even when no backup was running.
    */
   public final void stopBackup() {
      BackupViewModel viewModel = this.getViewModel();
      BackupStarter backupStarter = viewModel.backupStarter;
      backupStarter.logger.log("stop backup was invoked");
      // A null id means no backup work is recorded, and only the first log line and the rescan
      // happen.
      String workId = backupStarter.preferences.getBackupUuid();
      if (workId != null) {
         // Cancels the running backup work by its id on the work manager's background executor.
         WorkManagerImpl workManager = WorkManagerImpl.getInstance(backupStarter.context);
         // UUID.fromString throws IllegalArgumentException for a malformed id. That happens before
         // the stored id is cleared, so the bad id stays in preferences.
         UUID uuid = UUID.fromString(workId);
         Objects.requireNonNull(workManager);
         CancelWorkRunnable cancelRunnable = CancelWorkRunnable.forId(uuid, workManager);
         // executeOnTaskThread queues the cancel on the work manager's task executor. The work may
         // still be stopping when the id is cleared and the files are enumerated below.
         workManager.getWorkTaskExecutor().executeOnTaskThread(cancelRunnable);
         // Clearing the stored id makes a repeated stop skip this whole cancel branch and only
         // rescan.
         backupStarter.preferences.setBackupUuid(null);
         backupStarter.logger.log("backup was stopped");
      }
      viewModel.enumerateFiles();
   }

   @Override
   public int getLayoutRes() {
      return R.string.toolbar_backup_title;
   }
}
