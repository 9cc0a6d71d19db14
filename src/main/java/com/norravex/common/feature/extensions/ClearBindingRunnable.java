/*
 * Runnable that, when run, clears the binding cached by the property that owns the given destroy
 * observer, so the property stops holding the bound views.
 */
package com.norravex.common.feature.extensions;

import android.os.Handler;

public final class ClearBindingRunnable implements Runnable {
   public final LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver observer;

   @Override
   public final void run() {
      LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver observer = this.observer;
      Handler mainHandler = LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver.mainHandler;
      // Drops the cached binding of the owning property
      observer.property.binding = null;
   }

   public ClearBindingRunnable(LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver observer) {
      this.observer = observer;
   }
}
