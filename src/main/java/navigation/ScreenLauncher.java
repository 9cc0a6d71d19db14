package navigation;

/** The screens that the launch routing can open. */
public interface ScreenLauncher extends routing.Navigator {
}
