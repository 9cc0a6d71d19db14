/*
 * Function object run with an AccountInfo to fill the account bottom sheet. It takes the dialog's
 * view binding and writes name, phone, email and plan. When used space is present, it also writes
 * that value, formatted through the dialog's string provider. It returns Unit.
 */
package ui;

import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import backupandroid.trustboxbackup.com.R;

import c8.AccountInfo;

import com.norravex.settings.presentation.ui.AccountBottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import strings.StringProvider;

import kotlin.Unit;

import databinding.BottomDialogAccountBinding;

import kotlin.jvm.functions.Function1;

public final class AccountSheetBinder extends Lambda implements Function1{
    public AccountSheetBinder(AccountBottomSheetDialog accountBottomSheetDialog) {
        super(1);
        this.accountDialog = accountBottomSheetDialog;
    }

    @Override
    public Object invoke(Object info) {
        BottomDialogAccountBinding sheetBinding;
        float sizeGb;
        float sizeGb_ = 0.0f;
        AccountInfo accountInfo = (AccountInfo)info;
        Intrinsics.checkNotNullParameter(accountInfo, "it");
        // Resolves the binding through the dialog's delegate for its first delegated property.
        // Every view written below comes from this binding.
        sheetBinding = (BottomDialogAccountBinding) this.accountDialog.binding.bind(this.accountDialog, AccountBottomSheetDialog.properties[0]);
        sheetBinding.userName.setText(accountInfo.name);
        // The phone number goes into the view named login.
        sheetBinding.login.setText(accountInfo.phone);
        sheetBinding.email.setText(accountInfo.email);
        sheetBinding.accountSize.setText(accountInfo.plan);
        Long usedSpace = accountInfo.usedSpace;
        // With no usedSpace, the used-space text is left untouched.
        if(usedSpace != null) {
            // The product is computed as a long, then widened to float. Example: usedSpace 5000
            // gives 5,000,000, divided by 2^30 that is about 0.0047, and it is then raised to the
            // 0.01 floor.
            float usedSpaceLong = 1000 * usedSpace;
            // A zero product leaves sizeGb_ at 0, so zero usage shows 0 rather than the 0.01
            // floor.
            if(usedSpaceLong != 0.0f) {
                sizeGb = usedSpaceLong / 1073741824f;
                if(sizeGb < 0.01f) {
                    sizeGb_ = 0.01f;
                } else {
                    sizeGb_ = sizeGb;
                }
            }

            TextView usedSpaceText = sheetBinding.usedSpace;
            StringProvider stringProvider = this.accountDialog.accountManager;
            if(stringProvider != null) {
                usedSpaceText.setText(stringProvider.getString(
                        R.string.used_space_pattern, Float.valueOf(sizeGb_)));

            }
            else {
                // A missing string provider throws here, so the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("stringProvider");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public final AccountBottomSheetDialog accountDialog;
}
