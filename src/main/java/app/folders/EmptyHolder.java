package app.folders;

import android.view.View;

/**
 * Empty static holder.
 */
public final class EmptyHolder extends BaseViewHolder {
    /**
     * Empty static holder.
     *
     * @param itemView Item view.
     */
    public EmptyHolder(View itemView) {
        // No views are looked up or bound; the layout is shown as is.
        super(itemView);
    }
}
