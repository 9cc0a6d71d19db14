/*
 * Four color state lists for a field, split by error or normal state and by background or text.
 */
package color;

import android.content.res.ColorStateList;

public interface FieldColors {
    ColorStateList errorBackground();

    ColorStateList normalBackground();

    ColorStateList errorText();

    ColorStateList normalText();
}
