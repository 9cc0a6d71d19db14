package app.backup.presentation;

import app.backup.databinding.FolderChooserBinding;

import com.norravex.backup.presentation.ui.fragment.FolderChooserFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enables the add button only while the fragment reports that it has folders.
 */
public final class FolderChooserEnableBinder extends ab.j_2 implements za.l_2 {
    public final FolderChooserFragment fragment;

    public FolderChooserEnableBinder(FolderChooserFragment folderChooserFragment) {
        super(1);
        this.fragment = folderChooserFragment;
    }

    @Override
    public Object o(Object obj) {
        FolderChooserBinding folderChooserBinding = (FolderChooserBinding) obj;
        Intrinsics.checkNotNullParameter(folderChooserBinding, "$this$binding");
        // The flag is read when this binding runs, not when it is created.
        folderChooserBinding.addButton.setEnabled(this.fragment.hasFolders);
        return pa.s_2.a;
    }
}
