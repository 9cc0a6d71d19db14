/*
 * Draws from a Random held in storage: each call to random() reads storage.get(), fails the null
 * check if nothing is stored, and casts the value to Random.
 */
package app.random;

import java.util.Random;

import app.util2.Preconditions;

public final class StoredRandom extends RandomAdapter {
    public final Storage storage = new Storage();

    @Override
    public Random random() {
        Object value = this.storage.get();
        Preconditions.checkNotNullExpression(value, "implStorage.get()");
        return (Random) value;
    }
}
