/*
 * Renders each BackupUiState it is invoked with by choosing one branch per state type. Each branch
 * updates progress and flags through the fragment's static helpers and applies a matching binder
 * through withBinding. Counts and fractions reach the progress helpers, subtitle states go to
 * ImagesSubtitleBinder or FilesSubtitleBinder, and visibility changes go through the shared hider
 * singletons. A state that matches no branch is ignored, and every branch returns Unit.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;
import app.backup.state.BackupUiState;
import app.logger.BackupLogger;

import com.norravex.backup.presentation.ui.fragment.BackupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackupStateRenderer extends Lambda implements Function1 {
    public final BackupFragment fragment;

    public BackupStateRenderer(BackupFragment backupFragment) {
        super(1);
        this.fragment = backupFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BackupUiState backupUiState = (BackupUiState) obj;
        Intrinsics.checkNotNullParameter(backupUiState, "it");
        if (backupUiState instanceof BackupUiState.AutoBackupUiState) {
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            this.fragment.withBinding(new AutoBackupCheckBinder(backupUiState));
        } else if (Intrinsics.areEqual(backupUiState, BackupUiState.PreparingUiState.INSTANCE)) {
            // PreparingUiState is matched by equality with its singleton. Progress and fractions
            // are zeroed and file actions enabled before BackupPreparingBinder hides the bars.
            BackupFragment.setProgress(this.fragment, 0, 0);
            BackupFragment.setProgressValues(this.fragment, 0.0f, 0.0f);
            BackupFragment.setScanning(this.fragment, false);
            BackupFragment.setFileEnabled(this.fragment, true);
            BackupFragment.setPreparing(this.fragment, true);
            this.fragment.withBinding(new BackupPreparingBinder(this.fragment));
        } else if (backupUiState instanceof BackupUiState.ReadyUiState) {
            // Current progress is 0, and the state's progress field goes into the second argument,
            // the same slot that RunningUiState fills with max.
            BackupFragment.setProgress(this.fragment, 0, ((BackupUiState.ReadyUiState) backupUiState).progress);
            BackupFragment.setProgressValues(this.fragment, 0.0f, 0.0f);
            this.fragment.withBinding(SpinnerProgressHider.INSTANCE);
        } else if (backupUiState instanceof BackupUiState.RunningUiState) {
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            // AllProgressHider runs before the new progress values are set, so the bars are
            // updated after the visibility change.
            this.fragment.withBinding(AllProgressHider.INSTANCE);
            BackupFragment.setProgress(this.fragment, ((BackupUiState.RunningUiState) backupUiState).progress, ((BackupUiState.RunningUiState) backupUiState).max);
            BackupFragment.setProgressValues(this.fragment, ((BackupUiState.RunningUiState) backupUiState).progressValue, ((BackupUiState.RunningUiState) backupUiState).progressFraction);
            BackupFragment.setScanning(this.fragment, true);
        } else if (backupUiState instanceof BackupUiState.ImagesUiState) {
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            this.fragment.withBinding(new ImagesSubtitleBinder(this.fragment, backupUiState));
        } else if (backupUiState instanceof BackupUiState.FilesUiState) {
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            this.fragment.withBinding(new FilesSubtitleBinder(this.fragment, backupUiState));
        } else if (backupUiState instanceof BackupUiState.AvailableUiState) {
            int defaultValue = BackupFragment.DEFAULT_VALUE;
            this.fragment.withBinding(ValueAndProgressHider.INSTANCE);
            BackupFragment.setProgress(this.fragment, ((BackupUiState.AvailableUiState) backupUiState).progress, ((BackupUiState.AvailableUiState) backupUiState).max);
            // Scanning is on only for a positive fraction. For example, 0.25f gives true, while
            // 0.0f or any negative value turns scanning off.
            boolean scanning = ((BackupUiState.AvailableUiState) backupUiState).progressFraction > 0.0f;
            BackupFragment.setScanning(this.fragment, scanning);
            // Whether the header shows follows the state's showHeader flag.
            BackupFragment.showBackupHeader(this.fragment, ((BackupUiState.AvailableUiState) backupUiState).showHeader, 0, false, 6);
            BackupFragment.setProgressValues(this.fragment, ((BackupUiState.AvailableUiState) backupUiState).progressValue, ((BackupUiState.AvailableUiState) backupUiState).progressFraction);
            BackupFragment.setPreparing(this.fragment, false);
            // logger is a late-initialized property, so reading it before it is set throws
            // UninitializedPropertyAccessException instead of logging.
            BackupLogger backupLogger = this.fragment.logger;
            if (backupLogger != null) {
                backupLogger.logMessage("\n\nBackup Available State\n");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                // throwUninitializedPropertyAccessException always throws, so this line never
                // runs.
                throw null;
            }
        } else if (backupUiState instanceof BackupUiState.IdleUiState) {
            // Idle only clears preparing and the header, and leaves progress values as they were.
            BackupFragment.setPreparing(this.fragment, false);
            BackupFragment.showBackupHeader(this.fragment, false, 0, false, 7);
        }
        return Unit.INSTANCE;
    }
}
