/*
 * Static bridges to AndroidX that find a child view by id, an activity view's navigation
 * controller and a view model's coroutine scope.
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
 * The view lookups, navigation and scope that the backup screen takes from the libraries.
 */
public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    public static View findChild(View root, int id) {
        // Gives null when no descendant has the id; the result is a plain View, unlike the generic
        // lookup in ViewHelper.
        return ViewBindings.findChildViewById(root, id);
    }

    public static NavController findNavController(Activity activity, int viewId) {
        // Throws, and never returns null, when the view is missing or has no controller.
        return Navigation.findNavController(activity, viewId);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // The scope is cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
