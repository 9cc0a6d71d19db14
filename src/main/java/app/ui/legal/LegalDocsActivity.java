/*
 * Base screen for a legal document shown in a web view. Subclasses supply the disclaimer, title
 * and message texts and decide what agreement does. When setProgressVisible(true) is called, it
 * prepares the dialog and shows a non-cancelable disclaimer whose OK button reveals the agree and
 * decline controls through DialogClickListener. Pressing agree opens a confirmation dialog whose
 * agree button calls onAgreed and then finishes. Pressing decline clears all app data through the
 * settings view model, which is created lazily from the injected factory.
 */
package app.ui.legal;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.measurement.AppUtils;
import app.settings.viewmodel.SettingsViewModel;
import app.ui.web.BaseWebActivity;

import backupandroid.trustboxbackup.com.R;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

public abstract class LegalDocsActivity extends BaseWebActivity implements View.OnClickListener {
  public AppPreferences localStorage;
  public final Lazy viewModel;
  /**
   * Must be assigned before viewModel is first read, or the factory producer throws an
   * uninitialized-property exception.
   */
  public ViewModelProvider.Factory viewModelFactory;

  @Override
  public int getMenuRes() {
    return R.menu.menu_web;
  }

  @Override
  public int getMenuItemId() {
    return R.id.action_open_in_browser;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_legal_docs;
  }

  public abstract void onAgreed();

  public abstract void prepareDialog();

  @Override
  public boolean showsConnectionError() {
    return false;
  }

  /**
   * Nothing happens for false, and each call with true builds and shows a new disclaimer dialog.
   */
  @Override
  public void setProgressVisible(boolean visible) {
    if (visible) {
      this.prepareDialog();
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
      builder.setMessage(this.getDisclaimerResId());
      builder.setPositiveButton(R.string.ok, new DialogClickListener(this, 0));
      builder.setCancelable(false);
      builder.create().show();
    }
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    int id = v.getId();
    if (id == R.id.bt_decline) {
      // Reading viewModel here creates the settings view model if it does not exist yet.
      AppUtils.clearAllData(this, (SettingsViewModel) this.viewModel.getValue());
    } else if (id == R.id.bt_agree) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
      builder.setTitle(this.getTitleResId());
      builder.setMessage(this.getMessageResId());
      builder.setPositiveButton(R.string.agree, new DialogClickListener(this, 1));
      // A null listener lets cancel simply dismiss the dialog and leaves the controls in place.
      builder.setNegativeButton(R.string.cancel, null);
      builder.setCancelable(false);
      builder.create().show();
    }
  }

  public abstract int getDisclaimerResId();

  public abstract int getMessageResId();

  public LegalDocsActivity() {
    // Supplies the injected factory, failing if it was never set.
    final class ViewModelFactoryProducer extends Lambda implements Function0 {
      ViewModelFactoryProducer() {
        super(0);
      }

      @Override
      public Object invoke() {
        ViewModelProvider.Factory factory = LegalDocsActivity.this.viewModelFactory;
        if (factory == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
          throw null;
        }
        return factory;
      }
    }
    ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();

    final class ViewModelStoreProducer extends Lambda implements Function0 {
      ViewModelStoreProducer() {
        super(0);
      }

      @Override
      public Object invoke() {
        ViewModelStore store = LegalDocsActivity.this.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
      }
    }

    final class ExtrasProducer extends Lambda implements Function0 {
      ExtrasProducer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return LegalDocsActivity.this.getDefaultViewModelCreationExtras();
      }
    }

    // Combines the activity's own view model store, the injected factory and the default creation
    // extras. Nothing is created until getValue is called.
    this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProducer(), factoryProducer, new ExtrasProducer());
  }

  public abstract int getTitleResId();
}
