/*
 * Adapts another zero-argument function into a ViewModelStoreOwner producer: invoke calls the
 * wrapped function and casts its result, throwing ClassCastException when that result is not an
 * owner.
 */
package com.norravex.backup.presentation.ui.fragment;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {

   public final Function0 provider;

   public ViewModelOwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public Object invoke() {
      return (ViewModelStoreOwner) this.provider.invoke();
   }
}
