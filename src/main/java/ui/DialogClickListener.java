/*
 * One dialog click listener serving two actions, chosen by the constructor that built it. With
 * caseId 0 it holds a label-updating function and a backup settings sheet. With caseId 1 it holds
 * an activity and a settings view model. target and argument are stored as Object and cast back in
 * onClick according to caseId. The pressed button index is not consulted.
 */
package ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentActivity;

import app.measurement.AppUtils;

import app.settings.viewmodel.SettingsViewModel;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import app.ext.CoroutineUtilsKt;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(Function0 changeTextFunc, BackupSettingsSheetDialog dialog_) {
        this.caseId = 0;
        this.target = changeTextFunc;
        this.argument = dialog_;
    }

    public DialogClickListener(FragmentActivity activity, SettingsViewModel viewModel) {
        this.caseId = 1;
        this.target = activity;
        this.argument = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any caseId other than 0 falls to the clear-data branch. Only 0 and 1 are ever set by the
        // constructors.
        switch (this.caseId) {
            case 0:  {
                Function0 changeTextFunc = (Function0) this.target;
                BackupSettingsSheetDialog dialogFrag = (BackupSettingsSheetDialog) this.argument;

                KProperty[] properties = BackupSettingsSheetDialog.delegatedProperties;
                Intrinsics.checkNotNullParameter(changeTextFunc, "$changeTextFunc");
                Intrinsics.checkNotNullParameter(dialogFrag, "this$0");
                // The label is updated first. Then BackupCoroutine starts in the sheet's lifecycle
                // scope, so it is cancelled when the sheet is destroyed.
                changeTextFunc.invoke();
                CoroutineUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(dialogFrag), null, 0, new BackupCoroutine(dialogFrag, null), 3, null);
                return;
            }
            default:  {
                FragmentActivity activity = (FragmentActivity) this.target;
                SettingsViewModel viewModel = (SettingsViewModel) this.argument;
                // Both checks throw if a captured value is null, before any data is cleared.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                AppUtils.clearAllData(activity, viewModel);
                return;
            }
        }
    }

    public final int caseId;
    public final Object target;
    public final Object argument;
}
