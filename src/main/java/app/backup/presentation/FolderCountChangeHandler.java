/*
 * Receives a folder count as a boxed Number, converts it to int, and hands a FolderCountBinder for
 * that count to the fragment's withBinding.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

public final class FolderCountChangeHandler extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public FolderCountChangeHandler(BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number subtype is accepted. A Long or Double is truncated by intValue, so 3.9
        // becomes 3.
        int count = ((Number) obj).intValue();
        BackupFragment backupFragment = this.fragment;
        FolderCountBinder folderCountBinder = new FolderCountBinder(backupFragment, count);
        int defaultValue = BackupFragment.DEFAULT_VALUE;
        backupFragment.withBinding(folderCountBinder);
        return Unit.INSTANCE;
    }
}
