// Stand-in for the phone's MediaStore images (Robolectric has no media provider): lists the files
// of a folder of this machine as photos, with their paths on disk, so the app's own photo scan
// runs against it.
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

import org.robolectric.Robolectric;

/** Answers the images query with one row per file under {@link #folder}, sorted by name. */
public final class MediaImagesProvider extends ContentProvider {
    /** The folder of this machine whose files stand for the phone's photos. */
    public static File folder;

    /** Registers the provider with Robolectric's ContentResolver under MediaStore's authority. */
    public static void register(File photos) {
        folder = photos;
        Robolectric.setupContentProvider(MediaImagesProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File[] files = folder.listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(MediaStore.Images.Media._ID, i + 1L);
                row.add(MediaStore.Images.Media.DISPLAY_NAME, files[i].getName());
                row.add(MediaStore.Images.Media.SIZE, files[i].length());
                row.add(MediaStore.Images.Media.DATA, files[i].getAbsolutePath());
                row.add(MediaStore.Images.Media.DATE_TAKEN, files[i].lastModified());
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only photos");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only photos");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only photos");
    }
}
