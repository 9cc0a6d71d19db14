/*
 * Loads the color state lists for an input field's normal and error looks once, in the
 * constructor, from app resources. It hands them out through the LoginColorProvider getters.
 * Nothing is reassigned after construction, so each getter returns the same object on every call.
 */
package color;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import backupandroid.trustboxbackup.com.R;

import app.util2.Preconditions;

import app.measurement.AppUtils;

import colors.LoginColorProvider;

public final class FieldColorStates implements LoginColorProvider {
    public final ColorStateList errorBackground;
    public final ColorStateList errorText;
    public final ColorStateList normalBackground;
    public final ColorStateList normalText;

    public FieldColorStates(Resources resources) {
        Preconditions.checkParameterNotNull(resources, "resources");
        this.normalBackground = AppUtils.getColorStateListCompat(resources, R.color.field_normal_state);
        this.errorBackground = AppUtils.getColorStateListCompat(resources, R.color.field_error_state);
        // Text and background of each state come from the same color resource, so normalText
        // matches normalBackground and errorText matches errorBackground.
        this.normalText = AppUtils.getColorStateListCompat(resources, R.color.field_normal_state);
        this.errorText = AppUtils.getColorStateListCompat(resources, R.color.field_error_state);
    }

    @Override
    public ColorStateList errorBackground() {
        return this.errorBackground;
    }

    @Override
    public ColorStateList errorText() {
        return this.errorText;
    }

    @Override
    public ColorStateList normalBackground() {
        return this.normalBackground;
    }

    @Override
    public ColorStateList normalText() {
        return this.normalText;
    }
}
