/*
 * A navigation action that opens another files screen for one device folder: the library takes the
 * route id from getActionId and a bundle with the device name and the folder from getArguments.
 */
package files;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import backupandroid.trustboxbackup.com.R;

import com.norravex.restore.presentation.ui.files.ui.model.FolderPath;

/**
 * Opens a folder of the device in a new files screen.
 */
public final class OpenFolderDirections implements NavDirections {
    public final String deviceName;
    public final FolderPath folder;

    public OpenFolderDirections(String deviceName, FolderPath folder) {
        this.deviceName = deviceName;
        this.folder = folder;
    }

    @Override
    public int getActionId() {
        return R.id.files_to_folder;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        // The folder goes in as a Parcelable, so FolderPath must implement Parcelable for this
        // line to compile.
        bundle.putParcelable("folder", folder);
        return bundle;
    }
}
