package platform;

import app.random.RandomSource;
import app.random.StoredRandom;

/**
 * Supplies the platform's default random source: a per-thread java.util.Random.
 */
public final class PlatformRandoms {
    public static final PlatformRandoms INSTANCE = new PlatformRandoms();

    public RandomSource defaultRandom() {
        // A new StoredRandom object is returned on every call.
        return new StoredRandom();
    }
}
