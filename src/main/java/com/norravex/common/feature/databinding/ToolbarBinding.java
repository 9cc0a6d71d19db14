/*
 * Binds a Toolbar as a ViewBinding whose root and toolbar field are one and the same view. bind
 * resolves the toolbar by its id and throws NullPointerException with the resource name when none
 * is found.
 */
package com.norravex.common.feature.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import backupandroid.trustboxbackup.com.R;

/**
 * Binding of the included toolbar layout. bind accepts the toolbar itself or a screen root that
 * includes it.
 */
public final class ToolbarBinding implements ViewBinding {
    public final Toolbar rootView;
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        // A direct id match skips the subtree search; findViewById also checks the view's own id,
        // so this changes the cost, not the result.
        Toolbar toolbar = rootView.getId() == R.id.toolbar ? (Toolbar) rootView : (Toolbar) rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // getRoot therefore returns the toolbar even when bind was given a larger screen root.
        return new ToolbarBinding(toolbar, toolbar);
    }
}
