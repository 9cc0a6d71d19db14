/*
 * A navigation action to the file sheet: it carries a file name and a URL, and gives the
 * navigation library a fixed action id and a bundle built from those two values.
 */
package files;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import backupandroid.trustboxbackup.com.R;

/**
 * Opens the sheet that shares or downloads one file by its URL.
 */
public final class DownloadFileDirections implements NavDirections {
    public final String fileName;
    public final String url;

    public DownloadFileDirections(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public int getActionId() {
        return R.id.files_to_file;
    }

    @Override
    public Bundle getArguments() {
        // Each call builds a new bundle, so no caller shares or alters another caller's arguments.
        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("url", url);
        return bundle;
    }
}
