/*
 * Backs a RecyclerView of folder rows from a list of ItemWrapper entries. Each wrapper's type
 * picks the layout and holder, and only directory rows receive data when bound. Type 0 is a title,
 * 1 a folder row, 2 and 3 a large and a small add button, and any other type, including -1 for a
 * null wrapper, an empty placeholder. The shared callbacks object goes into every folder and add
 * holder, whose listeners report delete and add clicks back to the owner.
 */
package app.folders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backup.model.FolderInfo;
import strings.StringProvider;
import app.util2.CoreUtilsKt;

import backupandroid.trustboxbackup.com.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Folder list view adapter.
 */
public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Folder management callbacks.
     */
    public final Callbacks callbacks;

    /**
     * Passed to each folder holder to build its file count and size text.
     */
    public final StringProvider stringProvider;

    /**
     * Wrapped list items.
     */
    public List<ItemWrapper> items;

    /**
     * @param callbacks Folder management callbacks.
     */
    public FolderAdapter(Callbacks callbacks, StringProvider stringProvider) {
        this.callbacks = callbacks;
        this.stringProvider = stringProvider;
        // Starts empty, so the list shows no rows until items gains entries.
        items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        ItemWrapper item = items.get(position);

        // A null entry maps to -1, which onCreateViewHolder sends to the default case, so it
        // renders as an empty placeholder.
        return (item == null) ? -1 : item.type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates item view.
     *
     * @param group    Parent view group.
     * @param layoutId Layout ID.
     * @return Inflated item view.
     */
    public final View inflateItem(ViewGroup group, int layoutId) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params and
        // leaves attaching it to RecyclerView.
        return LayoutInflater.from(group.getContext()).inflate(layoutId, group, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;

        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        switch (viewType) {
            case 0:
                holder = new TitleHolder(this.inflateItem(viewGroup, R.layout.item_title));
                break;

            case 1: {
                holder = new DirectoryHolder(
                        this.inflateItem(viewGroup, R.layout.item_directory),
                        stringProvider,
                        this.callbacks);
                break;
            }

            case 2: {
                holder = new AddItemHolder(this.inflateItem(viewGroup, R.layout.item_add_big), this.callbacks);
                break;
            }

            case 3: {
                holder = new AddItemHolder(this.inflateItem(viewGroup, R.layout.item_add_small), this.callbacks);
                break;
            }

            default: {
                holder = new EmptyHolder(this.inflateItem(viewGroup, R.layout.item_empty));
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean isDirectoryHolder = false;
        DirectoryHolder directoryHolder = null;
        FolderInfo directory = null;

        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof BaseViewHolder) {
            if (viewHolder instanceof DirectoryHolder) {
                // Need this for next decision.
                isDirectoryHolder = true;

                directoryHolder = (DirectoryHolder) viewHolder;
            }
            // Holders other than DirectoryHolder have static content and are left untouched.
            if (isDirectoryHolder && directoryHolder != null) {
                ItemWrapper directoryWrapper = this.items.get(i);
                Object obj = null;
                // If a wrapper's data is not a FolderInfo, the holder keeps its previous directory
                // and texts.
                Object data = directoryWrapper == null ? null : directoryWrapper.data;
                if (data instanceof FolderInfo) {
                    obj = data;
                }

                directory = (FolderInfo) obj;
                if (directory != null) {
                    // Stored so that the delete listener can report this folder when its button is
                    // clicked.
                    directoryHolder.directory = directory;

                    TextView textView = directoryHolder.nameView;
                    if (textView != null) {
                        textView.setText(directory.folderName);
                    }

                    // Not calculated.
                    if (directory.fileCount < 0) {
                        textView = directoryHolder.infoView;
                        if (textView != null) {
                            textView.setText(R.string.calculation);
                        }
                    } else {
                        // For example, a fileCount of 3 selects the plural form for 3 files,
                        // computeRate's result for totalSize fills total_memory_pattern, and
                        // folder_size joins the two strings into one info line.
                        String files = directoryHolder.stringProvider.getQuantityString(
                                R.plurals.files_plural, directory.fileCount);
                        String size = directoryHolder.stringProvider.getString(R.string.total_memory_pattern, CoreUtilsKt.computeRate(directory.totalSize));
                        String information = directoryHolder.stringProvider.getString(
                                R.string.folder_size, files, size);

                        textView = directoryHolder.infoView;
                        if (textView != null) {
                            textView.setText(information);
                        }
                    }
                }
            }
        }
    }

    /**
     * Folder management callbacks.
     */
    public interface Callbacks {
        /**
         * Add clicked.
         */
        void onAddClicked();

        /**
         * Delete directory clicked.
         *
         * @param directory Directory to be deleted.
         */
        void onDeleteDirectory(FolderInfo directory);
    }
}
