/*
 * Enables the folder chooser's add button exactly when the fragment's hasFolders field is true.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.FolderChooserBinding;

import com.norravex.backup.presentation.ui.fragment.FolderChooserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FolderChooserEnableBinder extends Lambda implements Function1 {
    public final FolderChooserFragment fragment;

    public FolderChooserEnableBinder(FolderChooserFragment folderChooserFragment) {
        super(1);
        this.fragment = folderChooserFragment;
    }

    @Override
    public Object invoke(Object obj) {
        FolderChooserBinding folderChooserBinding = (FolderChooserBinding) obj;
        Intrinsics.checkNotNullParameter(folderChooserBinding, "$this$binding");
        // hasFolders is read when invoke runs, not at construction, so the button follows the
        // flag's value at the moment the binder is applied.
        folderChooserBinding.addButton.setEnabled(this.fragment.hasFolders);
        return Unit.INSTANCE;
    }
}
