package settingsui;

import android.content.Context;

import com.norravex.settings.presentation.ui.AccountBottomSheetDialog;

import app.measurement.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.SettingsToast;

/** Shows the view model's messages on the account sheet as a toast, like the settings sheet does. */
public final class LogoutObserver extends Lambda implements Function1 {
    public final AccountBottomSheetDialog dialog;

    public LogoutObserver(AccountBottomSheetDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Context context = this.dialog.getContext();
        AppUtils.ifBothNotNull(context, (String) obj, SettingsToast.INSTANCE);
        return Unit.INSTANCE;
    }
}
