/*
 * Holds a hash-based protect response: an overall success flag and one status entry per file, read
 * by list position. The two static checks and handleError each pick one entry from files and
 * combine its ProtectedByHashStatus with isSuccess. The statics take the model as a parameter.
 */
package protection.model;

import java.util.List;

import app.util2.Preconditions;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProtectByHashResponseModel {
    public final boolean isSuccess;
    public final List<ProtectedByHashFileResponse> files;

    // Bit 0 of defaultsMask selects the default index 0
    public static boolean isHashNotFound(ProtectByHashResponseModel model, int index, int defaultsMask) {
        // With defaultsMask 3 and index 4, files.get(0) is read. With mask 2, files.get(4) is
        // read.
        int fileIndex = (defaultsMask & 1) != 0 ? 0 : index;
        return model.isSuccess && model.files.get(fileIndex).status == ProtectedByHashStatus.HashNotFound;
    }

    // Bit 0 of defaultsMask selects the default index 0
    public static boolean isProtectedOrUnchanged(ProtectByHashResponseModel model, int index, int defaultsMask) {
        boolean result = true;
        if ((defaultsMask & 1) != 0) {
            index = 0;
        }
        // The result is true when the response succeeded and the entry is Protected, or whenever
        // the entry is Unchanged, even in a failed response. Here files is read whatever isSuccess
        // holds.
        return (!model.isSuccess || model.files.get(index).status != ProtectedByHashStatus.Protected) && model.files.get(index).status != ProtectedByHashStatus.Unchanged ? false : result;
    }

    /**
     * index is a list position, not the entry's index field. onError runs at most once, only for
     * an Error entry in a successful response.
     */
    public final void handleError(int index, Function1<? super String, Unit> onError) {
        if (isSuccess && files.get(index).status == ProtectedByHashStatus.Error) {
            onError.invoke(files.get(index).errorMessage);
        }
    }

    public ProtectByHashResponseModel(boolean isSuccess, List<ProtectedByHashFileResponse> files) {
        this.isSuccess = isSuccess;
        this.files = files;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectByHashResponseModel)) return false;
        ProtectByHashResponseModel protectByHashResponseModel = (ProtectByHashResponseModel) obj;
        if (this.isSuccess != protectByHashResponseModel.isSuccess) return false;
        return Preconditions.areEqual(this.files, protectByHashResponseModel.files);
    }

    public int hashCode() {
        return ((this.isSuccess ? 1 : 0) * 31) + this.files.hashCode();
    }

    public String toString() {
        return "ProtectByHashResponseModel(isSuccess=" + this.isSuccess + ", files=" + this.files + ')';
    }
}
