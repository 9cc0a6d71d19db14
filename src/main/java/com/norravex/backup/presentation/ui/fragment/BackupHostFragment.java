/*
 * Hosts the backup screen by passing the fragment_backup_host layout to the Fragment constructor,
 * which inflates it.
 */
package com.norravex.backup.presentation.ui.fragment;

import backupandroid.trustboxbackup.com.R;

import androidx.fragment.app.Fragment;

public final class BackupHostFragment extends Fragment {
   public BackupHostFragment() {
      super(R.layout.fragment_backup_host);
   }
}
