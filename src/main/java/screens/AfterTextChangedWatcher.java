package screens;

import android.text.TextWatcher;

/** A TextWatcher that acts only after each edit: the two other callbacks do nothing. */
public abstract class AfterTextChangedWatcher implements TextWatcher {

    /**
     * These two stay empty, so subclasses implement only afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
