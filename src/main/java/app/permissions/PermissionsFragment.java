/*
 * Fragment that asks for a list of runtime permissions one at a time, keeps itself across
 * configuration changes and reports outcomes through the callbacks held in PermissionCallbacks.
 * requestMissingPermissions resets the run, drops entries for which hasTag returns true and starts
 * the loop. requestNextPermission then either posts a rationale or launches the system request for
 * the permission at currentIndex, and PermissionResultHandler handles results and events to move
 * the index on. Permanent denials are stored in a private SharedPreferences file, so they outlast
 * the process.
 */
package app.permissions;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norravex.common.feature.extensions.FragmentKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preferences.PreferenceAccessor;
import preferences.PreferenceFactory;

import kotlin.collections.CollectionsKt;

public final class PermissionsFragment extends Fragment {
    /**
     * Position in permissions of the one being requested; reset to 0 per run and advanced only
     * when a Granted event is observed, so a denial leaves it in place.
     */
    public int currentIndex;
    public SharedPreferences permissionStore;
    /**
     * Set by requestMissingPermissions; reading it earlier throws.
     */
    public List<String> permissions;
    /**
     * True once a rationale was shown; cleared on a grant and on a denial that offers no
     * rationale.
     */
    public boolean rationaleShown;

    public final PermissionsFragment.PermissionCallbacks callbacks = new PermissionsFragment.PermissionCallbacks();
    /**
     * Per permission, whether a rationale was available when last checked; entries are looked up
     * by name and cleared at the start of each run.
     */
    public final Map<String, Boolean> permissionRequested = new LinkedHashMap<>();

    public final MutableLiveData<PermissionEvent> events = new MutableLiveData<>();
    public final Observer<PermissionEvent> eventObserver = new PermissionResultHandler(this, 0);
    /**
     * Registered during field initialization, before the fragment is created, as the Activity
     * Result API requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionResultHandler(this, 1));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // keep this fragment across configuration changes
        setRetainInstance(true);
        // Private to the app; this file holds the per-permission permanent-denial flags.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("permissions_denied", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "requireContext().getShar…d\", Context.MODE_PRIVATE)");

        this.permissionStore = sharedPreferences;
        // With this fragment as lifecycle owner, events reach the observer only while the fragment
        // is at least started.
        this.events.observe(this, this.eventObserver);
    }

    public final void requestMissingPermissions(List<String> missing) {
        this.currentIndex = 0;
        this.permissionRequested.clear();
        // If every entry passes hasTag, nothing is requested and AllGranted is posted at once; an
        // empty list counts as all passing, since allMatch is true on an empty stream.
        boolean allPermissionsGranted = missing.stream().allMatch(permission -> FragmentKt.hasTag(this, permission));
        Boolean allGranted = allPermissionsGranted ? true : null;
        if (allGranted == null) {

            // Only entries failing hasTag are requested, in their original order.
            this.permissions = missing.stream().filter(permission -> !FragmentKt.hasTag(this, permission))
                    .collect(Collectors.toList());
            for (String str : this.permissions) {
                Map<String, Boolean> map = this.permissionRequested;
                // Records whether a rationale is already available before asking, so a permission
                // the user denied earlier gets a rationale first in requestNextPermission.
                map.put(str, shouldShowRequestPermissionRationale(str));
            }
            requestNextPermission();
            return;
        }
        allGranted.booleanValue();

        this.events.setValue(PermissionEvent.AllGranted.INSTANCE);
    }

    public final void requestNextPermission() {
        List<String> list = this.permissions;
        if (list != null) {
            String str = (String) CollectionsKt.getOrNull(list, this.currentIndex);
            if (str != null) {
                // A rationale comes first only if one was recorded as available and none has been
                // shown yet; otherwise the system request is launched. Past the end of the list
                // nothing happens.
                if (Intrinsics.areEqual(this.permissionRequested.get(str), Boolean.TRUE) && !this.rationaleShown) {
                    this.events.setValue(new PermissionEvent.ShowRationale(str));
                } else {
                    this.permissionLauncher.launch(str, null);
                }
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissions");
            throw null;
        }
    }

    public final void navigateToSettings(String permission) {
        // Below API level 30 it posts ShowManualSettings, otherwise ShowAppDetails; the event
        // chosen decides which callback the observer calls.
        this.events.setValue(Build.VERSION.SDK_INT < 30 ? new PermissionEvent.ShowManualSettings(permission) : new PermissionEvent.ShowAppDetails(permission));
    }

    public final void setPermanentlyDenied(String permission, boolean denied) {
        SharedPreferences store = this.permissionStore;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionStore");
            throw null;
        }
        // Same key format and default as the read in PermissionResultHandler, so both sides share
        // one flag per permission name.
        PreferenceAccessor accessor = PreferenceFactory.booleanPreferenceOrDefault(store, "PERMISSION_DENIED_PERMANENTLY_" + permission, false, 2);
        Boolean value = denied;
        accessor.setValue(value);
    }

    /**
     * Each setter stores one callback that the handler reads; any of them may stay null, and the
     * matching event is then dropped.
     */
    public static final class PermissionCallbacks implements CallbackRegistry {
        public Function1<? super String, Unit> onRationale;
        public Function0<Unit> onAllGranted;
        public Function1<? super String, Unit> onDenied;
        public Function1<? super String, Unit> onAppSettings;
        public Function1<? super String, Unit> onManualSettings;

        @Override
        public void setOnAllGranted(Function0<Unit> allGranted) {
            this.onAllGranted = allGranted;
        }

        @Override
        public void setOnRationale(Function1<? super String, Unit> rationale) {
            this.onRationale = rationale;
        }

        @Override
        public void setOnDenied(Function1<? super String, Unit> denied) {
            this.onDenied = denied;
        }

        @Override
        public void setOnAppSettings(Function1<? super String, Unit> appSettings) {
            this.onAppSettings = appSettings;
        }

        @Override
        public void setOnManualSettings(Function1<? super String, Unit> manualSettings) {
            this.onManualSettings = manualSettings;
        }
    }
}
