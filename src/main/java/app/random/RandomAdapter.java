/*
 * Adapts a java.util.Random to RandomSource: subclasses supply random(), and both draw methods
 * forward to whatever it returns on each call.
 */
package app.random;

import java.util.Random;

public abstract class RandomAdapter extends RandomSource {
    public abstract Random random();

    @Override
    public int nextInt() {
        return random().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        return random().nextInt(bound);
    }
}
