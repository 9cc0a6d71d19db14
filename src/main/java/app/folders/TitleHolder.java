package app.folders;

import android.view.View;

/**
 * Title list item holder.
 */
public final class TitleHolder extends BaseViewHolder {
    /**
     * Title.
     *
     * @param itemView Item view.
     */
    public TitleHolder(View itemView) {
        // Static row; the adapter never binds it.
        super(itemView);
    }
}
