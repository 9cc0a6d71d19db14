package app.folders;

import android.view.View;

/**
 * Holder for both the big and the small add item; a click calls onAddClicked.
 */
public final class AddItemHolder extends BaseViewHolder {
    /**
     * @param itemView Item view.
     * @param callbacks Folder management callbacks.
     */
    public AddItemHolder(final View itemView, FolderAdapter.Callbacks callbacks) {
        super(itemView);

        // The whole row is clickable, not only a child view.
        itemView.setOnClickListener(new NavClickListener(callbacks));
    }
}
