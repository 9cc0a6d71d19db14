package app.textlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one text; a click on it hands the text to the list's listener. */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so every holder shares one value.
     */
    public static int viewType;

    public final TextView textView;

    public TextViewHolder(View itemView, TextView textView) {
        super(itemView);
        this.textView = textView;
    }
}
