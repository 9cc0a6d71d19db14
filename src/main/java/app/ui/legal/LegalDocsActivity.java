package app.ui.legal;

import ab.j_2;
import ab.u_2;

import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.m0_2;

import app.measurement.AppUtils;
import app.settings.viewmodel.SettingsViewModel;
import app.ui.web.BaseWebActivity;

import backupandroid.trustboxbackup.com.R;

import kotlin.jvm.internal.Intrinsics;

import pa.d_2;

import preferences.AppPreferences;

public abstract class LegalDocsActivity extends BaseWebActivity implements View.OnClickListener {
  public AppPreferences settings;
  public final d_2 viewModel;
  public l0_2.b_2 viewModelFactory;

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
  public boolean isConnected() {
    return false;
  }

  @Override
  public void setProgressVisible(boolean visible) {
    // Showing progress here really shows a non-cancelable error dialog; a false value does
    // nothing.
    if (visible) {
      this.prepareDialog();
      b_2.a_2 builder = new b_2.a_2(this, R.style.AlertDialogTheme);
      builder.b(this.getErrorMessageResId());
      builder.d(R.string.ok, new DialogClickListener(this, 0));
      // Makes the dialog non-cancelable, so it can only be left through its buttons.
      builder.a.k = false;
      builder.a().show();
    }
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    int id = v.getId();
    if (id == R.id.bt_decline) {
      // Declining hands over to AppUtils together with the settings view model and finishes this
      // screen.
      AppUtils.launchAndFinish(this, (SettingsViewModel) this.viewModel.getValue());
    } else if (id == R.id.bt_agree) {
      b_2.a_2 builder = new b_2.a_2(this, R.style.AlertDialogTheme);
      builder.e(this.getTitleResId());
      builder.b(this.getMessageResId());
      builder.d(R.string.agree, new DialogClickListener(this, 1));
      // Cancel has no listener, so it only closes the dialog and no agreement is recorded.
      builder.c(R.string.cancel, null);
      builder.a.k = false;
      builder.a().show();
    }
  }

  public abstract int getErrorMessageResId();

  public abstract int getMessageResId();

  public LegalDocsActivity() {
    // Supplies the injected factory, failing if it was never set.
    final class ViewModelFactoryProducer extends j_2 implements za.a_2 {
      ViewModelFactoryProducer() {
        super(0);
      }

      @Override
      public Object b() {
        l0_2.b_2 factory = LegalDocsActivity.this.viewModelFactory;
        // The factory must be injected before the view model is first read, or this throws.
        if (factory == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
          throw null;
        }
        return factory;
      }
    }
    ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();

    final class ViewModelStoreProducer extends j_2 implements za.a_2 {
      ViewModelStoreProducer() {
        super(0);
      }

      @Override
      public Object b() {
        m0_2 store = LegalDocsActivity.this.w();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
      }
    }

    final class ExtrasProducer extends j_2 implements za.a_2 {
      ExtrasProducer() {
        super(0);
      }

      @Override
      public Object b() {
        return LegalDocsActivity.this.q();
      }
    }

    // The view model is created lazily from the store, factory and extras producers, so nothing is
    // resolved during construction.
    this.viewModel = new k0_2<>(u_2.a(SettingsViewModel.class), new ViewModelStoreProducer(), factoryProducer, new ExtrasProducer());
  }

  public abstract int getTitleResId();
}
