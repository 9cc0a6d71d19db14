/*
 * Picks the lifecycle owner for a fragment-bound view binding property. A dialog fragment that
 * shows as a dialog uses itself, every other fragment uses its view's lifecycle owner, and a
 * missing view ends in an IllegalStateException.
 */
package com.norravex.common.feature.extensions;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> extends LifecycleViewBindingProperty<F, T> {
   @Override
   public LifecycleOwner getLifecycleOwner(Object thisRef) {
      Fragment fragment = (Fragment) thisRef;
      LifecycleOwner owner = fragment;
      boolean useFragmentAsLifecycleOwner = fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog();

      try {
         if (!useFragmentAsLifecycleOwner) {
            // The fragment's view lifecycle owner, only present while its view exists
            owner = fragment.getViewLifecycleOwnerLiveData().getValue();
            if (owner == null) {
               throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }
         }
         return owner;
      } catch (IllegalStateException e) {
         throw new IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed".toString());
      }
   }

   public FragmentViewBindingProperty(Function1 viewBinder) {
      super(viewBinder);
   }
}
