/*
 * Aggregates counts and byte sizes of images and files, split by whether they are protected. The
 * constructor computes per-kind totals, protected and unprotected totals, and overall counts once.
 * Only the eight constructor inputs are stored as given; every other field is a sum of them, so
 * equality and hashing look only at the inputs.
 */
package backup.model;

import numbers.IntHashCombiner;

import app.backup.data.HashUtilKt;

// Model for total data info
public final class SizesModel {
    // Image fields
    public final int imagesCount;
    public final int imagesProtectedCount;
    public final long imagesProtectedSize;
    public final long imagesNotProtectedSize;

    // File fields
    public final int filesCount;
    public final int filesProtectedCount;
    public final long filesProtectedSize;
    public final long filesNotProtectedSize;

    // Total sizes
    public final long filesTotalSize;
    public final long imagesTotalSize;
    public final long totalSize;

    // Protected vs. unprotected sizes
    public final long protectedSize;
    public final long notProtectedSize;

    // Total counts
    public final int totalCount;
    public final int protectedCount;

    /**
     * No argument is checked. Negative counts or sizes are kept, and sums that exceed the int or
     * long range wrap silently.
     */
    public SizesModel(int imagesCount, int imagesProtectedCount, long imagesProtectedSize,
            long imagesNotProtectedSize, int filesCount, int filesProtectedCount, long filesProtectedSize,
            long filesNotProtectedSize) {
        this.imagesCount = imagesCount;
        this.imagesProtectedCount = imagesProtectedCount;
        this.imagesProtectedSize = imagesProtectedSize;
        this.imagesNotProtectedSize = imagesNotProtectedSize;
        this.filesCount = filesCount;
        this.filesProtectedCount = filesProtectedCount;
        this.filesProtectedSize = filesProtectedSize;
        this.filesNotProtectedSize = filesNotProtectedSize;

        // Calculate derived fields
        filesTotalSize = filesProtectedSize + filesNotProtectedSize;
        imagesTotalSize = imagesProtectedSize + imagesNotProtectedSize;
        // For images with 100 protected and 50 unprotected bytes and files with 30 and 20,
        // imagesTotalSize is 150, filesTotalSize 50 and totalSize 200.
        totalSize = filesTotalSize + imagesTotalSize;

        // The same four sizes split the other way: with the numbers above, protectedSize is 130
        // and notProtectedSize 70. Because both sides sum the same four values, protectedSize plus
        // notProtectedSize always equals totalSize, even after wrapping.
        protectedSize = imagesProtectedSize + filesProtectedSize;
        notProtectedSize = imagesNotProtectedSize + filesNotProtectedSize;

        // No relation between counts is enforced. For example, imagesCount 3 and filesCount 4 give
        // totalCount 7 whatever the protected counts are.
        totalCount = imagesCount + filesCount;
        protectedCount = filesProtectedCount + imagesProtectedCount;
    }

    /**
     * Compares only the eight stored inputs. The derived fields are computed from them alone, so
     * equal inputs imply equal derived values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizesModel)) {
            return false;
        }
        SizesModel other = (SizesModel) o;
        if (imagesCount != other.imagesCount) {
            return false;
        }
        if (imagesProtectedCount != other.imagesProtectedCount) {
            return false;
        }
        if (imagesProtectedSize != other.imagesProtectedSize) {
            return false;
        }
        if (imagesNotProtectedSize != other.imagesNotProtectedSize) {
            return false;
        }
        if (filesCount != other.filesCount) {
            return false;
        }
        if (filesProtectedCount != other.filesProtectedCount) {
            return false;
        }
        if (filesProtectedSize != other.filesProtectedSize) {
            return false;
        }
        return filesNotProtectedSize == other.filesNotProtectedSize;
    }

    /**
     * Folds the eight inputs in constructor order with multiplier 31, int fields through
     * IntHashCombiner and long fields through HashUtilKt. It ends by adding Long.hashCode of
     * filesNotProtectedSize without a multiply.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(imagesCount) * 31;
        result = IntHashCombiner.combine(imagesProtectedCount, result, 31);
        result = HashUtilKt.combine(imagesProtectedSize, result, 31);
        result = HashUtilKt.combine(imagesNotProtectedSize, result, 31);
        result = IntHashCombiner.combine(filesCount, result, 31);
        result = IntHashCombiner.combine(filesProtectedCount, result, 31);
        result = HashUtilKt.combine(filesProtectedSize, result, 31);
        return Long.hashCode(filesNotProtectedSize) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("SizesModel(imagesCount=").append(imagesCount).append(", imagesProtectedCount=")
                .append(imagesProtectedCount).append(", imagesProtectedSize=").append(imagesProtectedSize)
                .append(", imagesNotProtectedSize=").append(imagesNotProtectedSize).append(", filesCount=")
                .append(filesCount).append(", filesProtectedCount=").append(filesProtectedCount)
                .append(", filesProtectedSize=").append(filesProtectedSize).append(", filesNotProtectedSize=")
                .append(filesNotProtectedSize).append(')').toString();
    }
}
