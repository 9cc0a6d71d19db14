package app.random;

import java.util.Random;

/**
 * Holds one java.util.Random per thread.
 */
public final class Storage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        // Runs once per thread, on that thread's first get, so threads never share a Random.
        return new Random();
    }
}
