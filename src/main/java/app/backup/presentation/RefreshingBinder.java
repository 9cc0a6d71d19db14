package app.backup.presentation;

import app.backup.databinding.FolderChooserBinding;

import app.util2.x1_2;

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
        x1_2.g(folderChooserBinding, "$this$binding");
        folderChooserBinding.refreshLayout.setRefreshing(this.refreshing);
        return pa.s_2.a;
    }
}
