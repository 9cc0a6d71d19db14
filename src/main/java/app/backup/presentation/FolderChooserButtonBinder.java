/*
 * Styles the folder chooser's add button with a tint taken from a color resource, and attaches a
 * NavClickListener built from the fragment so that a click is handled with that fragment.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.FolderChooserBinding;
import app.measurement.AppUtils;
import app.folders.NavClickListener;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.FolderChooserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FolderChooserButtonBinder extends Lambda implements Function1 {
    public final FolderChooserFragment fragment;

    public FolderChooserButtonBinder(FolderChooserFragment folderChooserFragment) {
        super(1);
        this.fragment = folderChooserFragment;
    }

    @Override
    public Object invoke(Object obj) {
        FolderChooserBinding folderChooserBinding = (FolderChooserBinding) obj;
        Intrinsics.checkNotNullParameter(folderChooserBinding, "$this$binding");
        // The color state list is read from the button's own Resources, so it matches that view's
        // context.
        folderChooserBinding.addButton.setBackgroundTintList(
                AppUtils.getColorStateListCompat(
                        folderChooserBinding.addButton.getResources(), R.color.btn_backup_bg_color));
        // A view holds only one click listener, so each invoke replaces any earlier one.
        folderChooserBinding.addButton.setOnClickListener(new NavClickListener(this.fragment));
        return Unit.INSTANCE;
    }
}
