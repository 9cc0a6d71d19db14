/*
 * Static wrappers that let Java screens find a view by id below a root view and find the
 * navigation controller of an activity's view.
 */
package app.packageinfo;

import android.app.Activity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

/**
 * View and navigation lookups for Java screens.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findView(View rootView, int id) {
        // Returns null when no view has the id; T is inferred at the call site, so the caller
        // writes no cast.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
