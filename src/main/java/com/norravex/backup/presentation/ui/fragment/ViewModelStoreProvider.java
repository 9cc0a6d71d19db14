/*
 * Yields the ViewModelStore of the owner held in a lazy, resolving that owner on the first call.
 * BackupFragment passes it as the store producer for its view model lazy.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.Preconditions;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

   public final Lazy lazyOwner;

   public ViewModelStoreProvider(Lazy lazyOwner) {
      super(0);
      this.lazyOwner = lazyOwner;
   }

   @Override
   public Object invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
      // The check is labelled owner.viewModelStore, so a null store is reported under that
      // expression instead of being returned.
      Preconditions.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
   }
}
