/*
 * Builds BottomDialogBackupSettingsBinding from a fragment's root view by looking up six required
 * child views by ID in a fixed order, stopping at the first one that is missing.
 * BackupSettingsSheetDialog installs an instance through CoreUtilsKt.fragmentViewBinding.
 */
package com.norravex.settings.presentation.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.BottomDialogBackupSettingsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.Preconditions;

import androidx.viewbinding.ViewBindings;

public final class BackupBindingFactory extends Lambda implements Function1 {
    public BackupBindingFactory() {
        super(1);
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view yet or no longer has
     * one, so this works only while the view exists.
     */
    @Override
    public Object invoke(Object it) {
        Preconditions.checkNotNullParameter((Fragment) it, "fragment");
        View root = ((Fragment) it).requireView();
        // i is set before each lookup, so when a lookup returns null it holds that view's ID for
        // the error message. A missing rescanBt, for example, yields a message ending in its full
        // resource name.
        int i = backupandroid.trustboxbackup.com.R.id.cellular_backup;
        TextView cellularBackup = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.cellular_backup);
        if (cellularBackup != null) {
            i = backupandroid.trustboxbackup.com.R.id.cellularSwitch;
            SwitchMaterial cellularSwitch = (SwitchMaterial) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.cellularSwitch);
            if (cellularSwitch != null) {
                i = backupandroid.trustboxbackup.com.R.id.rescanBt;
                Button rescanButton = (Button) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.rescanBt);
                if (rescanButton != null) {
                    i = backupandroid.trustboxbackup.com.R.id.rescan_sub_title;
                    TextView rescanSubTitle = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.rescan_sub_title);
                    if (rescanSubTitle != null) {
                        i = backupandroid.trustboxbackup.com.R.id.rescan_title;
                        TextView rescanTitle = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.rescan_title);
                        if (rescanTitle != null) {
                            i = backupandroid.trustboxbackup.com.R.id.stateTv;
                            TextView stateTv = (TextView) ViewBindings.findChildViewById(root, backupandroid.trustboxbackup.com.R.id.stateTv);
                            if (stateTv != null) {
                                // The root is cast to LinearLayout, so another root type fails
                                // with ClassCastException even when all six children exist.
                                return new BottomDialogBackupSettingsBinding((LinearLayout) root, cellularBackup, cellularSwitch, rescanButton, rescanSubTitle, rescanTitle, stateTv);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the caller gets an exception, never a partial
        // binding.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
