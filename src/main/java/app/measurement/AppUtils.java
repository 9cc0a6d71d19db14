/*
 * Static helpers for Android screens and view models: ISO time strings, lookups of app-wide
 * objects through the Application, keyboard and color helpers, null-guarded callbacks, unsigned
 * comparisons and recursive folder measurement. The component and launcher getters share one
 * pattern: the application context must implement the provider interface and return a non-null
 * value, or an IllegalStateException is thrown. updateFolderSizes runs calculateFolderSize for
 * each folder on a new thread, which writes totals into each entity before one batch update
 * through the DAO.
 */
package app.measurement;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.backup.dao.FolderDao;
import app.backup.model.FolderEntity;
import app.cache.CachingDocumentFile;
import di.AppComponent;
import app.di.ComponentProvider;
import app.ext.CoroutineUtilsKt;
import app.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.core.util.Pair;
import kotlin.Unit;
import app.launcher.LauncherProvider;
import app.launcher.LauncherProviderOwner;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.settings.viewmodel.ClearAllDataContinuation;
import app.settings.viewmodel.SettingsViewModel;
import androidx.documentfile.provider.DocumentFile;
import app.sync.events.ProgressListener;
import app.text.Strings;
import app.util2.Preconditions;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class AppUtils {
    /**
     * Current time in the device's default zone, with no offset or zone in the text; fractional
     * seconds appear only when they are non-zero.
     */
    public static final String nowIsoLocalDateTime() {
        String format = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        Preconditions.checkNotNullExpressionValue(format, "now().format(DateTimeFor…tter.ISO_LOCAL_DATE_TIME)");
        return format;
    }

    /**
     * Reads the millis as an instant in UTC, so the device zone has no effect; because the zone is
     * a ZoneOffset, the text ends in "Z" with no bracketed region, and 0 gives the epoch instant.
     */
    public static final String formatIsoDateTime(long millis) {
        String format = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME);
        Preconditions.checkNotNullExpressionValue(format, "ofInstant(Instant.ofEpoc…eFormatter.ISO_DATE_TIME)");
        return format;
    }

    /**
     * Throws if the Application does not implement ComponentProvider or returns a null component;
     * the message includes the Application's toString.
     */
    public static final AppComponent getCoreComponentFromActivity(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        ComponentProvider componentProvider = applicationContext instanceof ComponentProvider ? (ComponentProvider) applicationContext : null;
        AppComponent appComponent = componentProvider != null ? componentProvider.getAppComponent() : null;
        if (appComponent != null) {
            return appComponent;
        }
        throw new IllegalStateException("CoreComponentProvider are not implemented by: " + activity.getApplicationContext());
    }

    /**
     * Same lookup starting from any Context, which must itself be non-null.
     */
    public static final AppComponent getCoreComponentFromContext(Context context) {
        Preconditions.checkNotNullParameter(context, "<this>");
        Context applicationContext = context.getApplicationContext();
        ComponentProvider componentProvider = applicationContext instanceof ComponentProvider ? (ComponentProvider) applicationContext : null;
        AppComponent appComponent = componentProvider != null ? componentProvider.getAppComponent() : null;
        if (appComponent != null) {
            return appComponent;
        }
        throw new IllegalStateException("CoreComponentProvider are not implemented by: ApplicationContext");
    }

    /**
     * requireContext throws if the fragment is not attached, before any provider lookup happens.
     */
    public static final AppComponent getCoreComponentFromFragment(Fragment fragment) {
        Context applicationContext = fragment.requireContext().getApplicationContext();
        ComponentProvider componentProvider = applicationContext instanceof ComponentProvider ? (ComponentProvider) applicationContext : null;
        AppComponent appComponent = componentProvider != null ? componentProvider.getAppComponent() : null;
        if (appComponent != null) {
            return appComponent;
        }
        throw new IllegalStateException("CoreComponentProvider are not implemented by: ApplicationContext");
    }

    /**
     * Does nothing when no view has focus or the service is not an InputMethodManager; the focused
     * view's window token picks the window whose keyboard is hidden.
     */
    public static final void hideKeyboard(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "<this>");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        Object systemService = activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Same Application-cast pattern as the component getters, for LauncherProviderOwner.
     */
    public static final LauncherProvider getLauncherProvider(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        LauncherProviderOwner launcherProviderOwner = applicationContext instanceof LauncherProviderOwner ? (LauncherProviderOwner) applicationContext : null;
        LauncherProvider launcherProvider = launcherProviderOwner != null ? launcherProviderOwner.getLauncherProvider() : null;
        if (launcherProvider != null) {
            return launcherProvider;
        }
        throw new IllegalStateException("LauncherProvider are not implemented by: " + activity.getApplicationContext());
    }

    /**
     * Returns null when the action was skipped and Unit when it ran, so callers can tell the two
     * apart.
     */
    public static final <F, S> Unit ifBothNotNull(F first, S second, Function2<? super F, ? super S, Unit> action) {
        if (first == null || second == null) {
            return null;
        }
        action.invoke(first, second);
        return Unit.INSTANCE;
    }

    /**
     * The clearing coroutine is launched on the view model's IO dispatcher and not awaited, so the
     * launcher opens and this activity finishes while clearing may still run.
     */
    public static final void clearAllData(FragmentActivity activity, SettingsViewModel settingsViewModel) {
        Preconditions.checkNotNullParameter(settingsViewModel, "viewModel");
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), settingsViewModel.ioDispatcher, CoroutineStart.DEFAULT, new ClearAllDataContinuation(settingsViewModel, null));
        getLauncherProvider(activity).openLauncher(activity);
        activity.finish();
    }

    /**
     * A null theme means theme attributes inside the color resource are not resolved.
     */
    public static final int getColorCompat(Resources resources, int resId) {
        return resources.getColor(resId, null);
    }

    public static final ColorStateList getColorStateListCompat(Resources resources, int resId) {
        ColorStateList colorStateList = resources.getColorStateList(resId, null);
        Preconditions.checkNotNullExpressionValue(colorStateList, "colorStateList");
        return colorStateList;
    }

    /**
     * Fire-and-forget: entities in the list are written on the new thread and nothing signals
     * completion.
     */
    public static final void updateFolderSizes(Context context, FolderDao folderDao, List<FolderEntity> list) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(folderDao, "foldersDao");
        Preconditions.checkNotNullParameter(list, "folders");
        new Thread(() -> {
            // Each folder's tree is walked, its totals are set on the entity, then all are saved.
            for (FolderEntity folder : list) {
                calculateFolderSize(context, Uri.parse(folder.uri), folder);
            }
            folderDao.updateEntries(list.toArray(new FolderEntity[0]));
        }).start();
    }

    /**
     * Single-value form of ifBothNotNull, with the same null-or-Unit result.
     */
    public static final <F> Unit letIfNotNull(F value, Function1<? super F, Unit> action) {
        if (value == null) {
            return null;
        }
        action.invoke(value);
        return Unit.INSTANCE;
    }

    /**
     * Only the given context itself is checked for ProgressListener, not its application context;
     * otherwise progress is silently dropped.
     */
    public static final void reportProgress(Context context, int progress) {
        ProgressListener progressListener = context instanceof ProgressListener ? (ProgressListener) context : null;
        if (progressListener == null) {
            return;
        }
        progressListener.onProgress(progress);
    }

    public static final boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order: -1 (unsigned 4294967295)
     * becomes Integer.MAX_VALUE and 1 becomes MIN_VALUE + 1, so -1 compares greater than 1.
     */
    public static final int compareUnsignedInt(int first, int second) {
        return Preconditions.compare(first ^ Integer.MIN_VALUE, second ^ Integer.MIN_VALUE);
    }

    /**
     * Same sign-bit flip for longs; the result is exactly -1, 0 or 1.
     */
    public static final int compareUnsignedLong(long first, long second) {
        long flippedFirst = first ^ Long.MIN_VALUE;
        long flippedSecond = Long.MIN_VALUE ^ second;
        if (flippedFirst < flippedSecond) {
            return -1;
        }
        return flippedFirst == flippedSecond ? 0 : 1;
    }

    /**
     * Walks only the direct children of the tree URI and recurses into subdirectories, passing
     * null so only the top call updates an entity. Example: two files of 100 and 50 bytes plus a
     * subfolder with one 10-byte file gives (3, 160).
     */
    public static final Pair<Integer, Long> calculateFolderSize(Context context, Uri uri, FolderEntity folderEntity) {
        long size;
        Cursor query;
        ArrayList<CachingDocumentFile> arrayList = new ArrayList<>();
        for (DocumentFile document : DocumentFile.fromTreeUri(context, uri).listFiles()) {
            arrayList.add(new CachingDocumentFile(document));
        }
        long totalSize = 0;
        int fileCount = 0;
        for (CachingDocumentFile cachingDocumentFile : arrayList) {
            if ((Boolean) cachingDocumentFile.isDirectory.getValue()) {
                String uri2 = cachingDocumentFile.getUri().toString();
                Preconditions.checkNotNullExpressionValue(uri2, "it.uri.toString()");
                // Any directory whose URI contains ".thumbnails" is skipped entirely and adds no
                // files or bytes.
                if (!Strings.contains(uri2, ".thumbnails", false, 2)) {
                    Pair<Integer, Long> childResult = calculateFolderSize(context, cachingDocumentFile.getUri(), null);
                    fileCount += ((Number) childResult.first).intValue();
                    totalSize += ((Number) childResult.second).longValue();
                }
            } else {
                // A file is counted even when no resolver or cursor is available, in which case it
                // adds zero bytes.
                fileCount++;
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null && (query = contentResolver.query(cachingDocumentFile.getUri(), null, null, null, null)) != null) {
                    try {
                        int columnIndex = query.getColumnIndex("_size");
                        query.moveToFirst();
                        size = query.getLong(columnIndex);
                    } catch (Throwable th) {
                        // On failure the cursor is closed with the throwable, then the error
                        // propagates and aborts the whole walk.
                        try {
                            throw th;
                        } finally {
                            CoroutineUtilsKt.closeFinally(query, th);
                        }
                    }
                    totalSize += size;
                    CoroutineUtilsKt.closeFinally(query, null);
                }
            }
        }
        // Totals are stored only for the top-level entity; the pair carries them to recursive
        // callers.
        if (folderEntity != null) {
            folderEntity.size = totalSize;
            folderEntity.fileCount = fileCount;
        }
        return new Pair<>(fileCount, totalSize);
    }

    /** True for a list that is there and not empty. */
    public static final boolean hasContent(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
