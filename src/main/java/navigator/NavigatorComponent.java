package navigator;

/** Hands out the navigator. */
public interface NavigatorComponent {
    /**
     * The type here is navigator.Navigator, not routing.Navigator.
     */
    Navigator navigator();
}
