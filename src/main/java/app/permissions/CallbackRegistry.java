/*
 * Setters for the callbacks a permission flow reports through: one with no argument for the
 * all-granted case, and four taking a permission name for the rationale, manual-settings, denial
 * and app-settings cases.
 */
package app.permissions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CallbackRegistry {
    void setOnAllGranted(Function0<Unit> allGranted);

    void setOnManualSettings(Function1<? super String, Unit> manualSettings);

    void setOnRationale(Function1<? super String, Unit> rationale);

    void setOnDenied(Function1<? super String, Unit> denied);

    void setOnAppSettings(Function1<? super String, Unit> appSettings);
}
