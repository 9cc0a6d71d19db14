/*
 * Shows one file row with its name, date and formatted size, and makes the whole row clickable.
 * The views are looked up once in the constructor and refilled on each bind, because RecyclerView
 * reuses holders for different items.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.folders.EventClickListener;

import backupandroid.trustboxbackup.com.R;

import app.model.ListItem;

public final class FileViewHolder extends FileListViewHolder {
	public final TextView fileNameView;
	public final TextView sizeView;
	public final TextView dateView;
	/**
	 * The last FileItem bound; null until the first bind with a file item.
	 */
	public ListItem.FileItem currentItem;
	public static final int viewType = 0;

	@Override
	public void bind(@NonNull final ListItem listItem) {
		// Any other item type leaves the views and currentItem as they were.
		final ListItem.FileItem fileItem = listItem instanceof ListItem.FileItem ? (ListItem.FileItem) listItem : null;
		if (fileItem != null) {
			currentItem = fileItem;
			fileNameView.setText(fileItem.name);
			dateView.setText(fileItem.date);
			Context context = sizeView.getContext();
			// The size is shown only when the view has a context; otherwise the old size text
			// stays.
			if (context != null) {
				// The size is formatted through the file_size_format string resource, with size as
				// its argument.
				sizeView.setText(context.getString(R.string.file_size_format, fileItem.size));
			}
		}
	}

	public FileViewHolder(
		@NonNull View itemView,
		@NonNull FileListAdapter.OnItemClickListener clickListener) {

		super(itemView);
		this.fileNameView = (TextView) itemView.findViewById(R.id.file_name);
		this.sizeView = (TextView) itemView.findViewById(R.id.size);
		this.dateView = (TextView) itemView.findViewById(R.id.date);
		itemView.setOnClickListener(new EventClickListener(this, clickListener));
	}
}
