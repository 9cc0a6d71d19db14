/*
 * Holds the same three AndroidX lookups as ViewBindingHelper, but the child lookup is generic, so
 * callers get back the view type they ask for.
 */
package helpers;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScope;

/**
 * View, navigation and view model lookups for Java screens.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * The type is inferred at the call site and isn't checked here, so a wrong type fails with a
     * ClassCastException where the result is used; a missing id gives null.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
