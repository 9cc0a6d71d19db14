package dimension;

/**
 * Screen density: pixels per density-independent pixel.
 */
public final class Density {
    public final float density;

    /**
     * The density is not range-checked. At 2.0, Length.Absolute turns 10 dp into 20 px.
     */
    public Density(float density) {
        this.density = density;
    }
}
