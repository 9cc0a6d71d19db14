/*
 * Reacts to one-shot BackupEvent values by updating fragment flags and handing binders to the
 * fragment's withBinding. NoOpEvent is ignored. StartedEvent marks preparing and applies
 * BackupInProgressBinder. ProgressEvent pushes percent, counts, fractions and subtitles.
 * CancelledEvent and FailedEvent dismiss any open dialog and call initializeState, and FailedEvent
 * also shows a snackbar. CompletedEvent dismisses the dialog, clears scanning and preparing, and
 * shows the header.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.app.Dialog;

import app.backup.state.BackupEvent;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;
import com.norravex.common.feature.extensions.SnackbarKt;

import kotlin.jvm.internal.Intrinsics;

public final class BackupStateObserver extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public BackupStateObserver(BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BackupEvent backupEvent = (BackupEvent) obj;
        Intrinsics.checkNotNullParameter(backupEvent, "it");
        // Returns early, so a no-op event changes no flag and binds nothing.
        if (Intrinsics.areEqual(backupEvent, BackupEvent.NoOpEvent.INSTANCE)) {
            return Unit.INSTANCE;
        }
        if (Intrinsics.areEqual(backupEvent, BackupEvent.StartedEvent.INSTANCE)) {
            // Preparing on, file actions off and scanning off are all set before
            // BackupInProgressBinder is applied.
            BackupFragment.setPreparing(this.fragment, true);
            BackupFragment.setFileEnabled(this.fragment, false);
            BackupFragment.setScanning(this.fragment, false);
            this.fragment.withBinding(new BackupInProgressBinder(this.fragment));
        } else if (backupEvent instanceof BackupEvent.ProgressEvent) {
            BackupFragment backupFragment2 = this.fragment;
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            // Order is: the preparing indicator is switched on, then percent and progress are
            // bound, then the fractions are set, then the subtitle is bound from the same event.
            backupFragment2.withBinding(new PreparingProgressBinder(true));
            this.fragment.withBinding(new ProgressBinder(((BackupEvent.ProgressEvent) backupEvent).percent, ((BackupEvent.ProgressEvent) backupEvent).progress));
            BackupFragment.setProgressValues(this.fragment, ((BackupEvent.ProgressEvent) backupEvent).fraction, ((BackupEvent.ProgressEvent) backupEvent).secondaryFraction);
            this.fragment.withBinding(new SubtitleStateBinder(this.fragment, backupEvent));
        } else {
            if (Intrinsics.areEqual(backupEvent, BackupEvent.CancelledEvent.INSTANCE)) {
                Dialog dialog = this.fragment.dialog;
                // The dialog field may be null, so each of the three closing branches checks it
                // before calling dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                }
                BackupFragment.initializeState(this.fragment);
            } else if (backupEvent instanceof BackupEvent.FailedEvent) {
                Dialog dialog2 = this.fragment.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                BackupFragment.initializeState(this.fragment);
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // failed event itself is wrapped in StateValueProvider and handed to the snackbar.
                SnackbarKt.showSnackBar(this.fragment.requireContext(), true, this.fragment.getView(), new StateValueProvider(backupEvent));
            } else if (Intrinsics.areEqual(backupEvent, BackupEvent.CompletedEvent.INSTANCE)) {
                Dialog dialog3 = this.fragment.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                BackupFragment.setScanning(this.fragment, false);
                BackupFragment.setFileEnabled(this.fragment, true);
                BackupFragment.setPreparing(this.fragment, false);
                // Unlike cancel and failure, completion skips initializeState and resets the three
                // flags itself before calling showBackupHeader.
                BackupFragment.showBackupHeader(this.fragment, false, 0, true, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
