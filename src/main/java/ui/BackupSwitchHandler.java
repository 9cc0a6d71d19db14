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
        ((Boolean) obj).booleanValue();
        Context context = this.dialog.b0();
        BackupSettingsSheetDialog dialog_ = this.dialog;
        SnackbarKt.showSnackBar(context, true, dialog_.T, new NetworkErrorTextProvider(dialog_));
        return Unit.INSTANCE;
    }

    public final BackupSettingsSheetDialog dialog;
}
