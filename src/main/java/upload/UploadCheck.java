package upload;

import okhttp3.Headers;

import app.util2.Preconditions;

public final class UploadCheck {
    public final Headers result;
    public final long size;

    public UploadCheck(Headers result, String checkSum, long size) {
        Preconditions.checkNotNullParameter(checkSum, "checkSum");
        this.result = result;
        this.size = size;
    }

    /**
     * Returns true only when Exists is "1", Status is "1", and Size equals the expected size in
     * decimal. A missing header gives false. For example, size 2048 with the headers 1, 1 and
     * "2048" gives true.
     */
    public final boolean isComplete() {
        String value = result.get("Exists");
        Boolean exists = value == null ? null : value.equals("1");
        if (exists == null) return false;
        boolean b = exists;
        value = result.get( "Status");
        exists = value == null ? null : value.equals("1");
        if (exists == null) return false;
        boolean b2 = exists;
        value = result.get( "Size");
        exists = value == null ? null : value.equals(String.valueOf(size));
        if (exists == null) return false;
        boolean b3 = exists;
        return b && b2 && b3;
    }

    /** The name the repository checks a chunk reply by. */
    public final boolean isValid() {
        // Same result as isComplete.
        return isComplete();
    }
}
