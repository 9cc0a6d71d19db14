package app.folders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Folder list item wrapper: an item type with optional item data.
 */
public final class ItemWrapper {
    /**
     * Item type.
     */
    public final int type;
    /**
     * Item data.
     */
    public final Object data;

    /**
     * Creates a wrapper without data; the data and mask arguments are ignored.
     *
     * @param type Item type.
     * @param data Ignored.
     * @param mask Ignored.
     */
    public ItemWrapper(int type, Object data, int mask) {
        // Always stores null data, so wrappers made this way compare equal only by type.
        this(type, null);
    }

    /**
     * @param type Item type.
     * @param data Item data.
     */
    public ItemWrapper(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Equal when type and data are equal, with data compared through x1_2.a.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof ItemWrapper) {
                if (this.type != ((ItemWrapper) other).type) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.data, ((ItemWrapper) other).data)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Example: type 2 with null data hashes to 62; consistent with equals as long as data
        // hashes by value.
        int result = Integer.hashCode(this.type) * 31;
        Object data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "ItemWrapper(type=" + this.type + ", data=" + this.data + ")";
    }
}
