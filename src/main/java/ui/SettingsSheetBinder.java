/*
 * Function object run with an AccountInfo to show the user's name and email on the settings bottom
 * sheet. The views come from the dialog's view binding delegate. It returns Unit.
 */
package ui;

import kotlin.jvm.internal.Lambda;

import c8.AccountInfo;

import com.norravex.settings.presentation.ui.SettingsBottomSheetDialog;

import kotlin.reflect.KProperty;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import databinding.BottomDialogSettingsBinding;

import kotlin.jvm.functions.Function1;

public final class SettingsSheetBinder extends Lambda implements Function1 {

    public SettingsSheetBinder(SettingsBottomSheetDialog dialogFragment) {
        super(1);
        this.dialog = dialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AccountInfo accountInfo = (AccountInfo) obj;
        // Rejects a null AccountInfo before any view is touched.
        Intrinsics.checkNotNullParameter(accountInfo, "it");
        SettingsBottomSheetDialog sheetDialog = this.dialog;
        KProperty[] properties = SettingsBottomSheetDialog.delegatedProperties;
        // Throws if the captured dialog is null, before the binding is resolved.
        Objects.requireNonNull(sheetDialog);
        SettingsBottomSheetDialog settingsDialog = this.dialog;
        // The binding is resolved for the first delegated property on each call rather than being
        // kept here.
        BottomDialogSettingsBinding sheetBinding = (BottomDialogSettingsBinding) settingsDialog.viewBindingDelegate.bind(settingsDialog, SettingsBottomSheetDialog.delegatedProperties[0]);
        sheetBinding.userName.setText(accountInfo.name);
        sheetBinding.userEmail.setText(accountInfo.email);
        return Unit.INSTANCE;
    }


    public final SettingsBottomSheetDialog dialog;
}
