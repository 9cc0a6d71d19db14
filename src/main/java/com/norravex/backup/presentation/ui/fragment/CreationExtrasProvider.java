/*
 * Supplies CreationExtras for a lazily created view model. It resolves the owner from the lazy and
 * returns that owner's default creation extras when it implements
 * HasDefaultViewModelProviderFactory. It falls back to CreationExtras.Empty when the owner lacks
 * that interface or the extras are null.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {

   public final Lazy lazyOwner;

   public CreationExtrasProvider(Function0 ownerProducer, Lazy lazyOwner) {
      super(0);
      this.lazyOwner = lazyOwner;
   }

   @Override
   public Object invoke() {
      // Reading the lazy here resolves the owner, so the owner is only built when the extras are
      // requested.
      ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      CreationExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
      return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
   }
}
