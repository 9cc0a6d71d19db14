/*
 * Common base for list rows, so the adapter can bind any row through one bind call whatever the
 * concrete holder is.
 */
package app.ui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;

abstract public class FileListViewHolder extends RecyclerView.ViewHolder {

	public abstract void bind(ListItem listItem);

	public FileListViewHolder(@NonNull View itemView) {
		super(itemView);
	}

}
