package app.packageinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** View lookups of the settings sheets. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Finds the view with the id below the root's children, or null; the root itself is not matched. */
    public static View findChildView(View root, int id) {
        // A view without children has nothing to search, so it never matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so direct children can match.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static NavController findNavController(Fragment fragment) {
        // Throws when the fragment is not inside a NavHostFragment.
        return NavHostFragment.findNavController(fragment);
    }
}
