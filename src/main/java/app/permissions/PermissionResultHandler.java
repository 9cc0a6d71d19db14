/*
 * Drives the permission request loop for PermissionsFragment in two roles. onActivityResult turns
 * the system's grant result for the current permission into a PermissionEvent posted to the
 * fragment's events. onChanged reacts to those events by advancing to the next permission, calling
 * the matching callback or, on AllGranted, clearing every callback and removing the fragment. Both
 * roles share the fragment's currentIndex, rationaleShown flag, permissionRequested map and denial
 * store, so each result is judged against what earlier requests left there.
 */
package app.permissions;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preferences.PreferenceFactory;

import kotlin.collections.CollectionsKt;

/**
 * The fragment creates two instances, one as its event observer and one as its result callback;
 * the int argument is not kept.
 */
public final class PermissionResultHandler implements Observer, ActivityResultCallback {
    public final PermissionsFragment fragment;

    @Override
    public void onActivityResult(Object o) {
        PermissionsFragment fragment = this.fragment;
        Boolean isGranted = (Boolean) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The list is set by requestMissingPermissions, and a result arriving before that throws.
        List<String> permissions = fragment.permissions;
        if (permissions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissions");
            throw null;
        }
        // getOrNull returns null once currentIndex has moved past the list, and then the result is
        // ignored.
        String permission = (String) CollectionsKt.getOrNull(permissions, fragment.currentIndex);
        if (permission != null) {
            Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
            boolean granted = isGranted;
            boolean storedDefault = false;
            MutableLiveData<PermissionEvent> events;
            PermissionEvent event;
            result: {
                if (!granted) {
                    // Denied while the system would still show a rationale, so the user has not
                    // blocked further prompts for this permission.
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        // a rationale that was already shown leads to the settings instead
                        if (fragment.rationaleShown) {
                            fragment.navigateToSettings(permission);
                            return;
                        }
                        // Records that a rationale was available; the no-rationale branch reads
                        // this when a later denial no longer offers one.
                        fragment.permissionRequested.put(permission, Boolean.TRUE);
                        events = fragment.events;
                        event = new PermissionEvent.ShowRationale(permission);
                    } else {
                        // Denied with no rationale available: either it was never
                        // rationale-eligible or further prompts are blocked.
                        fragment.rationaleShown = false;
                        // rationale was possible before and is not anymore: denied for good
                        Boolean requested = fragment.permissionRequested.get(permission);
                        if (requested != null) {
                            // A stored false counts the same as absent, so only a true entry leads
                            // to PermanentlyDenied on this path.
                            if (!requested) {
                                requested = null;
                            }
                            if (requested != null) {
                                requested.booleanValue();
                                // The entry is set to false and the denial persisted, so the next
                                // denial of this permission goes to the stored-flag check below.
                                fragment.permissionRequested.put(permission, Boolean.FALSE);
                                fragment.setPermanentlyDenied(permission, true);
                                events = fragment.events;
                                event = new PermissionEvent.PermanentlyDenied(permission);
                                break result;
                            }
                        }
                        SharedPreferences store = fragment.permissionStore;
                        if (store == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionStore");
                            throw null;
                        }
                        // Reads the flag written by setPermanentlyDenied, with false as default.
                        Boolean deniedPermanently = (Boolean) PreferenceFactory.booleanPreferenceOrDefault(store, "PERMISSION_DENIED_PERMANENTLY_" + permission, false, 2)
                                .getValue();
                        // storedDefault is false, so a null or false value routes to settings, and
                        // only a stored true yields a PermanentlyDenied event.
                        if (deniedPermanently != null ? !deniedPermanently.booleanValue() : !storedDefault) {
                            fragment.navigateToSettings(permission);
                            return;
                        }
                        events = fragment.events;
                        event = new PermissionEvent.PermanentlyDenied(permission);
                    }
                } else {
                    // A grant clears the stored denial and the rationale flag before Granted is
                    // posted.
                    fragment.setPermanentlyDenied(permission, false);
                    fragment.rationaleShown = false;
                    fragment.events.setValue(new PermissionEvent.Granted(permission));
                    int index = fragment.currentIndex;
                    List<String> list = fragment.permissions;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissions");
                        throw null;
                    }
                    // When the observer is active, setValue above has already run onChanged, which
                    // advanced currentIndex and requested the next one. Example with two
                    // permissions: granting the second moves currentIndex from 1 to 2,
                    // requestNextPermission finds nothing at 2, and 2 equals the size, so
                    // AllGranted follows.
                    if (index != list.size()) {
                        return;
                    }
                    events = fragment.events;
                    event = PermissionEvent.AllGranted.INSTANCE;
                }
            }
            // Single posting point for the denial and last-grant outcomes; the settings branches
            // return early because navigateToSettings posts its own event.
            events.setValue(event);
        }
    }

    @Override
    public void onChanged(Object o) {
        PermissionsFragment fragment = this.fragment;
        PermissionEvent it = (PermissionEvent) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it instanceof PermissionEvent.Granted) {
            Objects.requireNonNull(fragment.callbacks);
            // Advancing inside the Granted dispatch is what lets onActivityResult compare
            // currentIndex with the list size right after posting Granted. A denial never advances
            // it.
            fragment.currentIndex++;
            fragment.requestNextPermission();
        } else {
            Function1<? super String, Unit> callback;
            if (it instanceof PermissionEvent.ShowRationale) {
                // Set before the callback so that the next rationale-eligible denial of this
                // permission goes to settings, and requestNextPermission does not show a second
                // rationale.
                fragment.rationaleShown = true;
                callback = fragment.callbacks.onRationale;
                // An unset callback means the event is dropped without effect.
                if (callback == null) {
                    return;
                }
            } else if (it instanceof PermissionEvent.PermanentlyDenied) {
                callback = fragment.callbacks.onDenied;
                if (callback == null) {
                    return;
                }
            } else if (it instanceof PermissionEvent.ShowAppDetails) {
                callback = fragment.callbacks.onAppSettings;
                if (callback == null) {
                    return;
                }
            } else {
                // AllGranted runs its callback once, then nulls every callback so no later event
                // reaches them, and removes the fragment at once with commitNow.
                if (Intrinsics.areEqual(it, PermissionEvent.AllGranted.INSTANCE)) {
                    Function0<Unit> allGranted = fragment.callbacks.onAllGranted;
                    if (allGranted != null) {
                        allGranted.invoke();
                    }
                    PermissionsFragment.PermissionCallbacks callbacks = fragment.callbacks;
                    Objects.requireNonNull(callbacks);
                    callbacks.onRationale = null;
                    callbacks.onAllGranted = null;
                    callbacks.onDenied = null;
                    callbacks.onAppSettings = null;
                    callbacks.onManualSettings = null;
                    // all done: remove this fragment
                    FragmentManager manager = fragment.getParentFragmentManager();
                    manager.beginTransaction().remove(fragment).commitNow();
                    return;
                }
                // Only ShowManualSettings is left to handle; any other event kind is ignored.
                if (!(it instanceof PermissionEvent.ShowManualSettings)) {
                    return;
                }
                callback = fragment.callbacks.onManualSettings;
                if (callback == null) {
                    return;
                }
            }
            // Each callback receives the name carried by its event.
            callback.invoke(it.name);
        }
    }

    public PermissionResultHandler(PermissionsFragment fragment, int i) {
        this.fragment = fragment;
    }
}
