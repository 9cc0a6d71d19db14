/*
 * Defines the integer draw operations that random sources implement, with a shared default taken
 * from the platform when the class loads. The Companion forwards both operations to that default,
 * so RandomSource.Companion can itself be passed wherever a source is needed.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.PlatformRandoms;

public abstract class RandomSource {
    public static final Companion Companion = new Companion(null);
    public static final RandomSource defaultSource = PlatformRandoms.INSTANCE.defaultRandom();

    // Delegates every call to the platform's default source.
    public static final class Companion extends RandomSource implements Serializable {
        public Companion(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            return RandomSource.defaultSource.nextInt();
        }

        @Override
        public int nextIntBounded(int bound) {
            return RandomSource.defaultSource.nextIntBounded(bound);
        }
    }

    public abstract int nextInt();

    /**
     * RandomAdapter passes the bound to Random.nextInt(bound), which requires it to be positive.
     */
    public abstract int nextIntBounded(int bound);
}
