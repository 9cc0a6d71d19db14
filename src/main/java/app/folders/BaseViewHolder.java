package app.folders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base folder holder.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Item view holder view.
     *
     * @param itemView Item view.
     */
    public BaseViewHolder(View itemView) {
        // Shared base so onBindViewHolder can skip holders of other adapters.
        super(itemView);
    }
}
