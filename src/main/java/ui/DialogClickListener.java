package ui;

import android.content.DialogInterface;

import androidx.activity.l_2;
import androidx.fragment.app.s_2;

import app.measurement.AppUtils;

import app.settings.viewmodel.SettingsViewModel;

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import app.ext.a_2;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(Function0 changeTextFunc, BackupSettingsSheetDialog dialog_) {
        this.caseId = 0;
        this.target = changeTextFunc;
        this.argument = dialog_;
    }

    public DialogClickListener(s_2 activity, SettingsViewModel viewModel) {
        this.caseId = 1;
        this.target = activity;
        this.argument = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:  {
                Function0 changeTextFunc = (Function0) this.target;
                BackupSettingsSheetDialog dialogFrag = (BackupSettingsSheetDialog) this.argument;

                KProperty[] properties = BackupSettingsSheetDialog.delegatedProperties;
                Intrinsics.checkNotNullParameter(changeTextFunc, "$changeTextFunc");
                Intrinsics.checkNotNullParameter(dialogFrag, "this$0");
                changeTextFunc.invoke();
                a_2.l(l_2.h(dialogFrag), null, 0, new BackupCoroutine(dialogFrag, null), 3, null);
                return;
            }
            default:  {
                s_2 activity = (s_2) this.target;
                SettingsViewModel viewModel = (SettingsViewModel) this.argument;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                AppUtils.launchAndFinish(activity, viewModel);
                return;
            }
        }
    }

    public final int caseId;
    public final Object target;
    public final Object argument;
}
