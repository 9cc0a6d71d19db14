/*
 * Sets the refresh indicator of the folder chooser's SwipeRefreshLayout to a boolean captured at
 * construction.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.FolderChooserBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshingBinder extends Lambda implements Function1 {
    public final boolean refreshing;

    public RefreshingBinder(boolean refreshing) {
        super(1);
        this.refreshing = refreshing;
    }

    @Override
    public Object invoke(Object obj) {
        FolderChooserBinding folderChooserBinding = (FolderChooserBinding) obj;
        Intrinsics.checkNotNullParameter(folderChooserBinding, "$this$binding");
        // SwipeRefreshLayout keeps spinning after a pull until it is told false, so passing false
        // here is what stops the spinner.
        folderChooserBinding.refreshLayout.setRefreshing(this.refreshing);
        return Unit.INSTANCE;
    }
}
