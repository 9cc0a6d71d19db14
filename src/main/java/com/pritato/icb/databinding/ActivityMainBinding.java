/*
 * View binding for the activity_main layout, a LinearLayout root holding a BottomNavigationView.
 * bind finds the navigation view below the given root and throws NullPointerException naming the
 * missing id when it is absent.
 */
package com.pritato.icb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import backupandroid.trustboxbackup.com.R;

/** Binding of activity_main: the bottom navigation under the tab host. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView navBottomView;

    public ActivityMainBinding(LinearLayout rootView, BottomNavigationView navBottomView) {
        this.rootView = rootView;
        this.navBottomView = navBottomView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.nav_bottom_view;
        // findChildViewById returns null when no child has the id, and the check below turns that
        // into the named failure.
        BottomNavigationView navBottomView = ViewBindings.findChildViewById(rootView, id);
        if (navBottomView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout unchecked, so bind must be given the layout's own root
        // view.
        return new ActivityMainBinding((LinearLayout) rootView, navBottomView);
    }
}
