package colors;

import android.content.res.ColorStateList;

import color.FieldColors;

/**
 * The login form's field colours: box strokes take the background lists, hints the text lists.
 */
public interface LoginColorProvider extends FieldColors {
    /**
     * Error and normal states reuse the field lists, so changing one list also changes the login
     * form's boxes or hints.
     */
    default ColorStateList errorBoxStrokeColors() {
        return errorBackground();
    }

    default ColorStateList errorHintColors() {
        return errorText();
    }

    default ColorStateList defaultBoxStrokeColors() {
        return normalBackground();
    }

    default ColorStateList defaultHintColors() {
        return normalText();
    }
}
