/*
 * Zero-argument function that returns the network error string from the captured backup settings
 * sheet. BackupSwitchHandler uses it as snackbar text.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import backupandroid.trustboxbackup.com.R;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.jvm.functions.Function0;

public final class NetworkErrorTextProvider extends Lambda implements Function0 {

    public NetworkErrorTextProvider(BackupSettingsSheetDialog dialog_) {
        super(0);
        this.dialog = dialog_;
    }

    @Override
    public Object invoke() {
        BackupSettingsSheetDialog dialog_ = this.dialog;
        // Fragment.getString needs an attached fragment and throws otherwise. The following check
        // rejects a null result.
        String text = dialog_.getString(R.string.network_error);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.network_error)");
        String result = text;
        return result;
    }

    public final BackupSettingsSheetDialog dialog;
}
