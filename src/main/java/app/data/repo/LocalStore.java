package app.data.repo;

import entity.ItemEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import lb.f_2;

import storage.AppSettings;
import storage.FolderInfo;
import storage.ProtectedFile;
import storage.ProtectionMode;
import storage.SavedImage;

/**
 * Local persistence contract. The suspend-style methods return their result or a suspension
 * marker, and the results arrive through the continuation.
 */
public interface LocalStore {
    Object getFolders(Continuation<? super List<FolderInfo>> $completion);

    Object observeFolders(Continuation<? super f_2<? extends List<FolderInfo>>> $completion);

    Object deletePath(String oldPath, Continuation<? super Unit> $completion);

    Object insertPath(String nodePath, Continuation<? super Unit> $completion);

    Object updateProtectionMode(String nodePath, ProtectionMode protectionMode, Continuation<? super Unit> $completion);

    Object insertProtectionMode(String nodePath, ProtectionMode protectionMode, Continuation<? super Unit> $completion);

    /**
     * Takes the old and new path strings as given.
     */
    Object renamePath(String oldPath, String newPath, Continuation<? super Unit> $completion);

    Object clearAll(Continuation<? super Unit> $completion);

    Object getProtectedFiles(Continuation<? super List<ProtectedFile>> $completion);

    Object loadProtectedFiles(Continuation<? super List<ProtectedFile>> $completion);

    Object reset(Continuation<? super Unit> $completion);

    Object insertItem(ItemEntity itemEntity, Continuation<? super Unit> $completion);

    Object deleteItem(ItemEntity itemEntity, Continuation<? super Unit> $completion);

    Object insertImage(SavedImage detail, Continuation<? super Unit> $completion);

    Object updateImage(SavedImage detail, Continuation<? super Unit> $completion);

    Object deleteImage(SavedImage detail, Continuation<? super Unit> $completion);

    Object getSavedImages(Continuation<? super List<SavedImage>> $completion);

    Object getAllImages(Continuation<? super List<SavedImage>> $completion);

    f_2<Integer> observeCount();

    f_2<AppSettings> observeSettings();

    /**
     * Unlike most members here, this and getCount are plain synchronous calls with no
     * continuation.
     */
    void saveToken(String token);

    int getCount();
}
