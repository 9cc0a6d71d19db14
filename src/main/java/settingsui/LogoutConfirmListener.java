/*
 * Click listener for a dialog that, on whichever button it is attached to, hands its activity and
 * settings view model to AppUtils.clearAllData.
 */
package settingsui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.measurement.AppUtils;
import app.settings.viewmodel.SettingsViewModel;
import app.util2.Preconditions;

/**
 * Positive button of the log-out dialog: clears the stored data, opens the launcher and finishes
 * the activity.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final SettingsViewModel viewModel;

    /**
     * Both arguments are checked for null here, so a missing one fails at construction rather than
     * when the dialog is clicked.
     */
    public LogoutConfirmListener(FragmentActivity activity, SettingsViewModel viewModel) {
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button's code are ignored.
        AppUtils.clearAllData(activity, viewModel);
    }
}
