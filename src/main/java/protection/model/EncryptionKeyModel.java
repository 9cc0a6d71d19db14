/*
 * Wraps a single key string as an immutable value. equals compares only key through
 * Preconditions.areEqual, hashCode returns key.hashCode() unchanged, and toString prints the key
 * text itself.
 */
package protection.model;

import app.util2.Preconditions;

public final class EncryptionKeyModel {
    public final String key;

    public EncryptionKeyModel(String key) {
        Preconditions.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EncryptionKeyModel)) return false;
        EncryptionKeyModel encryptionKeyModel = (EncryptionKeyModel) obj;
        return Preconditions.areEqual(this.key, encryptionKeyModel.key);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "EncryptionKeyModel(key=" + this.key + ")";
    }
}
