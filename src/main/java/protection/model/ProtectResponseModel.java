/*
 * Holds a full protect response: an overall success flag and per-file ProtectedFileResponse
 * entries read by list position. The two static checks and handleError each combine isSuccess with
 * one entry's ProtectStatus. The statics take the model as a parameter, plus a mask whose bit 0
 * replaces the index with 0.
 */
package protection.model;

import java.util.List;

import app.util2.Preconditions;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProtectResponseModel  {
    public final boolean isSuccess;
    public final List<ProtectedFileResponse> files;

    // Bit 0 of defaultsMask selects the default index 0
    public static boolean isSuccessOrFileFailed(ProtectResponseModel model, int index, int defaultsMask) {
        int fileIndex = (defaultsMask & 1) != 0 ? 0 : index;
        // True whenever isSuccess is set, without reading files at all. Otherwise it is true only
        // when the chosen entry is not Success, so a failed response holding a Success entry gives
        // false.
        return model.isSuccess || model.files.get(fileIndex).status != ProtectStatus.Success;
    }

    // Bit 0 of defaultsMask selects the default index 0
    public static boolean isFileSuccessful(ProtectResponseModel model, int index, int defaultsMask) {
        int fileIndex = (defaultsMask & 1) != 0 ? 0 : index;
        // Short-circuits on a failed response, so files is read only when isSuccess is true.
        return model.isSuccess && model.files.get(fileIndex).status == ProtectStatus.Success;
    }

    public final void handleError(int index, Function1<? super String, Unit> onError) {
        if (isSuccess && files.get(index).status == ProtectStatus.Error) {
            onError.invoke(files.get(index).errorMessage);
        }
    }

    public ProtectResponseModel(boolean isSuccess, List<ProtectedFileResponse> list) {
        this.isSuccess = isSuccess;
        this.files = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectResponseModel)) return false;
        ProtectResponseModel protectResponseModel = (ProtectResponseModel) obj;
        if (this.isSuccess != protectResponseModel.isSuccess) return false;
        return Preconditions.areEqual(this.files, protectResponseModel.files);
    }

    public int hashCode() {
        return ((this.isSuccess ? 1 : 0) * 31) + this.files.hashCode();
    }

    public String toString() {
        return "ProtectResponseModel(isSuccess=" + this.isSuccess + ", files=" + this.files + ')';
    }
}
