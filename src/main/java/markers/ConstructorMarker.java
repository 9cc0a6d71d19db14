package markers;

/** Marker type of the synthetic constructors; never instantiated. */
public final class ConstructorMarker {
    /**
     * Private and never called, so null is the only value a marker parameter can get.
     */
    private ConstructorMarker() {
    }
}
