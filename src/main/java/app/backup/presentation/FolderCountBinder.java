/*
 * Sets the folder count text on the backup screen to a plural string chosen by the captured count.
 * FolderCountChangeHandler builds one for each count it receives.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FolderCountBinder extends Lambda implements Function1 {
    public final BackupFragment fragment;
    public final int folderCount;

    public FolderCountBinder(BackupFragment backupFragment, int folderCount) {
        super(1);
        this.fragment = backupFragment;
        this.folderCount = folderCount;
    }

    @Override
    public Object invoke(Object obj) {
        BackupScreenBinding backupScreenBinding = (BackupScreenBinding) obj;
        Intrinsics.checkNotNullParameter(backupScreenBinding, "$this$binding");
        // The count is passed only as the quantity that selects the plural form; no separate
        // format arguments are given.
        backupScreenBinding.folderCountText.setText(this.fragment.getStringProvider()
                .getQuantityString(R.plurals.folders_plural, this.folderCount));
        return Unit.INSTANCE;
    }
}
