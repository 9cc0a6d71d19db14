package ui;

import ab.Lambda;

import c8.AccountInfo;

import com.norravex.settings.presentation.ui.SettingsBottomSheetDialog;

import fb.KProperty;

import java.util.Objects;

import app.util2.Intrinsics;

import pa.Unit;

import t9.SettingsSheetBinding;

import za.Function1;

public final class SettingsSheetBinder extends Lambda implements Function1 {

    public SettingsSheetBinder(SettingsBottomSheetDialog dialogFragment) {
        super(1);
        this.dialog = dialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AccountInfo accountInfo = (AccountInfo) obj;
        Intrinsics.checkNotNullParameter(accountInfo, "it");
        SettingsBottomSheetDialog sheetDialog = this.dialog;
        KProperty[] properties = SettingsBottomSheetDialog.delegatedProperties;
        Objects.requireNonNull(sheetDialog);
        SettingsBottomSheetDialog settingsDialog = this.dialog;
        SettingsSheetBinding sheetBinding = (SettingsSheetBinding) settingsDialog.viewBindingDelegate.getValue(settingsDialog, SettingsBottomSheetDialog.delegatedProperties[0]);
        sheetBinding.nameText.setText(accountInfo.name);
        sheetBinding.emailText.setText(accountInfo.email);
        return Unit.INSTANCE;
    }


    public final SettingsBottomSheetDialog dialog;
}
