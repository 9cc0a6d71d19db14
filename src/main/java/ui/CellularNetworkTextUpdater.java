/*
 * Zero-argument function that captures a backup settings sheet and a flag. When run, it sets the
 * cellular network label to the on or off string for that flag.
 */
package ui;

import kotlin.jvm.internal.Lambda;

import backupandroid.trustboxbackup.com.R;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CellularNetworkTextUpdater extends Lambda implements Function0 {

    public CellularNetworkTextUpdater(BackupSettingsSheetDialog dialog, boolean z) {
        super(0);
        this.dialog = dialog;
        this.enabled = z;
    }

    @Override
    public Object invoke() {
        BackupSettingsSheetDialog dialog_ = this.dialog;
        boolean enabled_ = this.enabled;
        KProperty[] properties = BackupSettingsSheetDialog.delegatedProperties;
        // Uses the flag captured at construction, not the currently stored setting, so each new
        // state needs a new instance.
        dialog_.getBinding().cellularNetworkText.setText(enabled_ ? R.string.cellular_network_on: R.string.cellular_network_off);
        return Unit.INSTANCE;
    }

    public final BackupSettingsSheetDialog dialog;
    public final boolean enabled;
}
