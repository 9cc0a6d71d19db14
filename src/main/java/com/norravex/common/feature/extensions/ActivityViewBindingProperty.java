/*
 * Makes the activity itself the lifecycle owner for a lifecycle-bound view binding property; the
 * binder function goes unchanged to the base class.
 */
package com.norravex.common.feature.extensions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public final class ActivityViewBindingProperty<A extends ComponentActivity, T extends ViewBinding> extends LifecycleViewBindingProperty<A, T> {
   @Override
   public LifecycleOwner getLifecycleOwner(Object thisRef) {
      return (ComponentActivity) thisRef;
   }

   public ActivityViewBindingProperty(Function1 viewBinder) {
      super(viewBinder);
   }
}
