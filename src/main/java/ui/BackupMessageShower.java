/*
 * Function object given a message string. It passes the dialog's current context, which is null
 * once the fragment is detached, and the message to AppUtils.ifBothNotNull along with the shared
 * BackupToast that shows a short toast.
 */
package ui;

import kotlin.jvm.internal.Lambda;

import com.norravex.settings.presentation.ui.AccountBottomSheetDialog;

import kotlin.Unit;

import app.measurement.AppUtils;

import kotlin.jvm.functions.Function1;

public final class BackupMessageShower extends Lambda implements Function1 {

    public BackupMessageShower(AccountBottomSheetDialog dialogFragment) {
        super(1);
        this.dialog = dialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        AppUtils.ifBothNotNull(this.dialog.getContext(), str, BackupToast.INSTANCE);
        return Unit.INSTANCE;
    }

    public final AccountBottomSheetDialog dialog;
}
