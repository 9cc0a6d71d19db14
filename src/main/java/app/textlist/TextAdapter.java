package app.textlist;

/** The text list's callbacks. */
public final class TextAdapter {
    private TextAdapter() {
    }

    public interface Listener {
        /**
         * Receives the text of the row that was clicked.
         */
        void onTextClicked(String text);
    }
}
