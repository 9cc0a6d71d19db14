/*
 * Function object that receives a Boolean. true returns at once. false shows a snackbar on the
 * backup settings sheet's view, with text supplied lazily by NetworkErrorTextProvider.
 */
package ui;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.norravex.common.feature.extensions.SnackbarKt;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BackupSwitchHandler extends Lambda implements Function1 {
    public BackupSwitchHandler(BackupSettingsSheetDialog dialog_) {
        super(1);
        this.dialog = dialog_;
    }

    @Override
    public Object invoke(Object obj) {
        // Only the end of a request that found no usable network (scanning set false) is told.
        if (((Boolean) obj).booleanValue()) {
            return Unit.INSTANCE;
        }
        // requireContext and requireView throw when the sheet is detached or has no view, so a
        // false arriving after the sheet is gone throws here.
        Context context = this.dialog.requireContext();
        BackupSettingsSheetDialog dialog_ = this.dialog;
        SnackbarKt.showSnackBar(context, true, dialog_.requireView(), new NetworkErrorTextProvider(dialog_));
        return Unit.INSTANCE;
    }

    public final BackupSettingsSheetDialog dialog;
}
