package app.folders;

import android.view.View;
import android.widget.TextView;

import backup.model.FolderInfo;
import strings.StringProvider;

import backupandroid.trustboxbackup.com.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Directory list item holder.
 */
public final class DirectoryHolder extends BaseViewHolder {
    /**
     * Folder name text view.
     */
    public final TextView nameView;
    /**
     * Total information text view.
     */
    public final TextView infoView;

    /**
     * Directory info used on the delete event.
     */
    public FolderInfo directory;

    /**
     * Used by the adapter when binding, not by the holder itself.
     */
    public final StringProvider stringProvider;

    /**
     * @param itemView Item view.
     * @param callbacks Folder management callbacks.
     */
    public DirectoryHolder(
            final View itemView,
            StringProvider stringProvider,
            FolderAdapter.Callbacks callbacks) {
        super(itemView);

        // Throws at once on a null provider rather than failing later while binding.
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;

        // Initializes views.
        this.nameView = itemView.findViewById(R.id.directory_name);
        this.infoView = itemView.findViewById(R.id.directory_information);

        View deleteView = itemView.findViewById(R.id.delete_directory);
        // Configure delete.
        if (deleteView != null) {
            // The listener reads this.directory at click time, so it follows rebinding on recycled
            // rows.
            deleteView.setOnClickListener(new EventClickListener(this, callbacks));
        }
    }
}
