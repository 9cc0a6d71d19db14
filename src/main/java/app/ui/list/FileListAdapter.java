package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import java.util.Objects;

import backupandroid.trustboxbackup.com.R;

import f1.f1_2;

import app.model.ListItem;

public final class FileListAdapter extends f1_2 {
	@NonNull
	public final OnItemClickListener clickListener;
	/**
	 * Both item identity and content compare by equals, so any change to a field counts as a new
	 * item.
	 */
	public static final o_2.e_2 diffCallback = new o_2.e_2(){
		@Override
		public boolean a(Object oldItem, Object newItem) {
			return Objects.equals((ListItem) oldItem, (ListItem) newItem);
		}

		@Override
		public boolean b(Object oldItem, Object newItem) {
			return Objects.equals((ListItem) oldItem, (ListItem) newItem);
		}
	};

	@Override
	public void e(@NonNull final RecyclerView.a0_2 viewHolder, int position) {
		((FileListViewHolder) viewHolder).bind((ListItem) h(position));
	}

	@NonNull
	@Override
	public RecyclerView.a0_2 f (
		@NonNull ViewGroup viewGroup,
		int viewType
	) {
		FileListViewHolder holder;
		switch(viewType) {
			// Type 0 is the header layout, built with the one-argument FolderViewHolder
			// constructor and no click listener. Type 1 is a clickable folder row.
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
				// Types not listed here, including -1 for unknown items, throw an unchecked
				// exception at runtime.
				throw sneakyThrow(new Exception("Unknown view holder type"));
		}

		return holder;
	}

	@Override
	public int d (int position) {
		ListItem item = (ListItem) h(position);
		int viewType;
		// FolderItem maps to the header layout (0), and DeviceItem to the clickable folder layout
		// (1).
		if (item instanceof ListItem.FolderItem) {
			viewType = 0;
		} else if (item instanceof ListItem.DeviceItem) {
			viewType = 1;
		} else {
			viewType = item instanceof ListItem.FileItem ? 2 : -1;
		}

		return viewType;
	}

	public View inflateItem(
		@NonNull ViewGroup group,
		int layout
	) {
		View view = LayoutInflater.from(group.getContext()).inflate(layout, group, false);
		// The layout id is stored as the view's tag so ItemDividerDecoration can recognise header
		// rows.
		view.setTag(layout);
		return view;
	}

	public FileListAdapter (@NonNull final OnItemClickListener clickListener) {
		super(diffCallback, null, null, 6);
		this.clickListener = clickListener;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public interface OnItemClickListener {
		void onItemClick(@NonNull ListItem item);
	}
}
