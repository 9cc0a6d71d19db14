/*
 * Holder for two row kinds, chosen by which constructor runs. The one-argument constructor builds
 * the header-style row, with device_name and current_folder views and no click handling, and binds
 * a FolderItem. The two-argument constructor builds a clickable row with a folder_name view and
 * binds a DeviceItem. The viewType field set by each constructor selects the branch in bind.
 */
package app.ui.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.folders.EventClickListener;

import backupandroid.trustboxbackup.com.R;

import app.model.ListItem;

public final class FolderViewHolder extends FileListViewHolder {
	/**
	 * 0 for the clickable row and 1 for the header-style row; fixed for the life of the holder.
	 */
	public final int viewType;
	// The current-folder view for the header row, or the bound item for folder rows.
	public Object currentFolderView;
	public final TextView deviceNameView;
	public static final int viewType2 = 0;

	@Override
	public void bind(@NonNull ListItem listItem) {
		switch(this.viewType) {
			case 0: {
				ListItem.DeviceItem item = listItem instanceof ListItem.DeviceItem ? (ListItem.DeviceItem) listItem : null;
				if (item != null) {
					// In this branch the field holds the bound DeviceItem, not a view.
					currentFolderView = item;
					if (deviceNameView != null) {
						deviceNameView.setText(item.name);
					}
				}
				return;
			}
			default: {
				ListItem.FolderItem item = listItem instanceof ListItem.FolderItem ? (ListItem.FolderItem) listItem : null;
				if (item != null) {
					deviceNameView.setText(item.deviceName);
					// This branch runs only for holders from the one-argument constructor, which
					// stored the current_folder TextView in this field.
					TextView folderView = (TextView) currentFolderView;
					String name = item.currentFolder;
					// A null or empty folder name hides the view; otherwise the view is shown with
					// the name.
					if (TextUtils.isEmpty(name)) {
						folderView.setVisibility(8);
					} else {
						// Visibility is set again on every bind because a reused holder may have
						// hidden the view for an earlier item.
						folderView.setVisibility(View.VISIBLE);
						folderView.setText(name);
					}
				}
				return;
			}
		}
	}

	public FolderViewHolder(@NonNull View itemView) {
		super(itemView);
		this.viewType = 1;
		this.deviceNameView = (TextView) itemView.findViewById(R.id.device_name);
		this.currentFolderView = (TextView) itemView.findViewById(R.id.current_folder);
	}

	public FolderViewHolder(
		@NonNull View itemView,
		@NonNull FileListAdapter.OnItemClickListener clickListener) {
		super(itemView);
		this.viewType = 0;
		// The folder_name view is stored in deviceNameView, and bind fills it with the device
		// item's name.
		this.deviceNameView = (TextView) itemView.findViewById(R.id.folder_name);
		itemView.setOnClickListener(new EventClickListener(this, clickListener));
	}
}
