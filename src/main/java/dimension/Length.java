package dimension;

/**
 * A length with its unit: absolute lengths are in density-independent pixels, relative ones are
 * already in pixels of the element they refer to.
 */
public abstract class Length {
    public final float value;
    public final String unit;

    public Length(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * For example, Absolute 10 at density 2.5 gives 25 px, while Relative 10 gives 10 px.
     */
    public abstract float toPixels(Density density);

    public static final class Absolute extends Length {
        public Absolute(float value, String unit) {
            super(value, unit);
        }

        @Override
        public float toPixels(Density density) {
            return value * density.density;
        }
    }

    public static final class Relative extends Length {
        public Relative(float value, String unit) {
            super(value, unit);
        }

        @Override
        public float toPixels(Density density) {
            // This value is already in pixels, so density is ignored.
            return value;
        }
    }
}
