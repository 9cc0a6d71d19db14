package ext;

import backupandroid.trustboxbackup.com.R;

/**
 * Styleable of the linear progress indicator: index 0 is indeterminateAnimationType, index 1
 * indicatorDirectionLinear.
 */
public final class ProgressStyleables {
    /**
     * This is the same array object as the R field, not a copy, so do not modify it.
     */
    public static final int[] attrs = R.styleable.LinearProgressIndicator;
}
