/*
 * Fragment whose only behaviour is inflating the fragment_restore_host layout through Fragment's
 * layout constructor.
 */
package com.norravex.restore.presentation.ui;

import androidx.fragment.app.Fragment;

public final class RestoreHostFragment extends Fragment {

    public RestoreHostFragment() {
        super(backupandroid.trustboxbackup.com.R.layout.fragment_restore_host);
    }
}
