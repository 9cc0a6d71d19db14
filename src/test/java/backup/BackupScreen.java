package backup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import backupandroid.trustboxbackup.com.R;

import com.norravex.backup.presentation.ui.fragment.BackupHostFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The backup tab as the app hosts it, and the answers a user gives to the system. */
final class BackupScreen {
    final AppCompatActivity activity;

    private BackupScreen(AppCompatActivity activity) {
        this.activity = activity;
    }

    static BackupScreen open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup runs onCreate, since AppCompat views need an AppCompat theme by then.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // The tab is the primary navigation fragment, as the main graph's NavHost makes its current tab.
        BackupHostFragment tab = new BackupHostFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).setPrimaryNavigationFragment(tab).commitNow();
        BackupScreen screen = new BackupScreen(controller.get());
        screen.idle();
        return screen;
    }

    /** The screen the backup tab's navigation shows now. */
    <T extends Fragment> T current(Class<T> type) {
        // The path runs from the tab in content to its nav host, then to that host's primary
        // fragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content).getChildFragmentManager()
                .findFragmentById(R.id.nav_backup_fragment_container);
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /** Answers the system's permission dialog that the app opened last. */
    void answerPermission(boolean granted) {
        // Consumes the next started-for-result intent, so call this once per request the app made,
        // in order.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (granted) {
            // Granted before the result is delivered, so checks the app makes on the result
            // already see the permission.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // Every requested permission gets the same answer.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** Picks a folder in the system folder picker that the app opened. */
    void pickFolder(Uri treeUri) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(treeUri));
        idle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work runs meanwhile. */
    void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        // Polls every 10 ms for up to 30 s, running the main looper each time so that posted work
        // can finish.
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a condition met right at the deadline still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs database calls off the main thread, as Room requires. */
    static <T> T inBackground(Callable<T> call) throws Exception {
        // get() blocks and rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
