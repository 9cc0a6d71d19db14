/*
 * Holds the backup settings sheet's views: a cellular label and switch, a rescan button with a
 * title and a subtitle, and a state text, under a LinearLayout root. The state text is exposed
 * under two field names, so code that uses either name updates the same TextView.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding of bottom_dialog_backup_settings; built by the backup settings sheet's BackupBindingFactory. */
public final class BottomDialogBackupSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cellularBackup;
    public final SwitchMaterial cellularSwitch;
    public final Button rescanBt;
    public final TextView rescanSubTitle;
    public final TextView rescanTitle;
    public final TextView stateTv;
    /** The on/off label under the name CellularNetworkTextUpdater uses: stateTv. */
    public final TextView cellularNetworkText;

    /**
     * Takes seven views in declaration order; no bind lookup checks them first.
     */
    public BottomDialogBackupSettingsBinding(LinearLayout rootView, TextView cellularBackup, SwitchMaterial cellularSwitch,
            Button rescanBt, TextView rescanSubTitle, TextView rescanTitle, TextView stateTv) {
        this.rootView = rootView;
        this.cellularBackup = cellularBackup;
        this.cellularSwitch = cellularSwitch;
        this.rescanBt = rescanBt;
        this.rescanSubTitle = rescanSubTitle;
        this.rescanTitle = rescanTitle;
        this.stateTv = stateTv;
        // The same object as stateTv, not a copy, so a text set through one field shows through
        // the other.
        this.cellularNetworkText = stateTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
