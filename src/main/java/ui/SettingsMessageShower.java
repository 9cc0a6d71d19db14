/*
 * Function object given a message string. It passes the settings sheet's current context, which is
 * null once the sheet is detached, and the message to AppUtils.ifBothNotNull along with the shared
 * SettingsToast that shows a short toast. It follows the same pattern as BackupMessageShower and
 * differs only in dialog type and toast instance.
 */
package ui;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.norravex.settings.presentation.ui.SettingsBottomSheetDialog;

import kotlin.Unit;

import app.measurement.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsMessageShower extends Lambda implements Function1 {
    public SettingsMessageShower(SettingsBottomSheetDialog dialogFragment) {
        super(1);
        this.dialog = dialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Context context = this.dialog.getContext();
        String message = (String) obj;
        AppUtils.ifBothNotNull(context, message, (Function2) SettingsToast.INSTANCE);
        return Unit.INSTANCE;
    }

    public final SettingsBottomSheetDialog dialog;
}
