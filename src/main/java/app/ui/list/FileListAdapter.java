/*
 * Paged RecyclerView adapter for ListItem entries. getItemViewType maps each item subtype to a
 * number, onCreateViewHolder inflates the matching layout and holder for that number, and
 * onBindViewHolder passes the item to the holder's bind. Each inflated view is tagged with its
 * layout id, which ItemDividerDecoration reads to recognize the header row. The click listener
 * reaches only the holders for types 1 and 2.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import backupandroid.trustboxbackup.com.R;

import androidx.paging.PagingDataAdapter;

import app.model.ListItem;

public final class FileListAdapter extends PagingDataAdapter {
	@NonNull
	public final OnItemClickListener clickListener;
	/**
	 * Both checks use full equality, so an item whose fields change counts as a different item and
	 * is diffed as a removal plus an insertion rather than an in-place update.
	 */
	public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback(){
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			return Objects.equals((ListItem) oldItem, (ListItem) newItem);
		}

		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			return Objects.equals((ListItem) oldItem, (ListItem) newItem);
		}
	};

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
		((FileListViewHolder) viewHolder).bind((ListItem) getItem(position));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (
		@NonNull ViewGroup viewGroup,
		int viewType
	) {
		FileListViewHolder holder;
		// 0 is a folder item drawn with the header layout and no listener, 1 is a device item with
		// the folder layout, and 2 is a file item. Example: a ListItem.FileItem gives 2 and builds
		// a FileViewHolder on item_file.
		switch(viewType) {
			case 0:
				holder = new FolderViewHolder(inflateItem(viewGroup, R.layout.item_header));
				break;
			case 1:
				holder = new FolderViewHolder(inflateItem(viewGroup, R.layout.item_folder), clickListener);
				break;
			case 2:
				holder = new FileViewHolder(inflateItem(viewGroup, R.layout.item_file), clickListener);
				break;
			default:
				// getItemViewType returns -1 for any other subtype, so such an item makes view
				// creation throw here.
				throw sneakyThrow(new Exception("Unknown view holder type"));
		}

		return holder;
	}

	@Override
	public int getItemViewType (int position) {
		ListItem item = (ListItem) getItem(position);
		int viewType;
		if (item instanceof ListItem.FolderItem) {
			viewType = 0;
		} else if (item instanceof ListItem.DeviceItem) {
			viewType = 1;
		} else {
			// A null item also fails every instanceof test and gives -1.
			viewType = item instanceof ListItem.FileItem ? 2 : -1;
		}

		return viewType;
	}

	public View inflateItem(
		@NonNull ViewGroup group,
		int layout
	) {
		// With attachToRoot false, the parent supplies layout params but RecyclerView attaches the
		// view itself.
		View view = LayoutInflater.from(group.getContext()).inflate(layout, group, false);
		// The layout id is stored as an Integer tag; ItemDividerDecoration compares it against
		// R.layout.item_header.
		view.setTag(layout);
		return view;
	}

	public FileListAdapter (@NonNull final OnItemClickListener clickListener) {
		super(diffCallback);
		this.clickListener = clickListener;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast rethrows the given Throwable itself; the RuntimeException return type
		// only lets callers write throw in front of the call.
		throw (T) thrown;
	}

	public interface OnItemClickListener {
		void onItemClick(@NonNull ListItem item);
	}
}
