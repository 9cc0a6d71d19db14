package ui;

import android.content.Context;

import ab.Lambda;

import com.norravex.settings.presentation.ui.SettingsBottomSheetDialog;

import pa.Unit;

import app.measurement.AppUtils;

import za.Function1;
import za.Function2;

public final class SettingsMessageShower extends Lambda implements Function1 {
    public SettingsMessageShower(SettingsBottomSheetDialog dialogFragment) {
        super(1);
        this.dialog = dialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Context context = this.dialog.n();
        String message = (String) obj;
        AppUtils.ifBothNotNull(context, message, (Function2) SettingsToast.INSTANCE);
        return Unit.INSTANCE;
    }

    public final SettingsBottomSheetDialog dialog;
}
