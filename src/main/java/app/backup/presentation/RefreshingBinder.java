package app.backup.presentation;

import app.backup.databinding.FolderChooserBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or stops the swipe-refresh spinner on the folder chooser.
 */
public final class RefreshingBinder extends ab.j_2 implements za.l_2 {
    public final boolean refreshing;

    public RefreshingBinder(boolean refreshing) {
        super(1);
        this.refreshing = refreshing;
    }

    @Override
    public Object o(Object obj) {
        FolderChooserBinding folderChooserBinding = (FolderChooserBinding) obj;
        Intrinsics.checkNotNullParameter(folderChooserBinding, "$this$binding");
        folderChooserBinding.refreshLayout.setRefreshing(this.refreshing);
        return pa.s_2.a;
    }
}
