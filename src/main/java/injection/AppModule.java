package injection;

/**
 * The module of the DAO registry component. It holds no state: its bindings (the database and the
 * DAOs) are SwitchingProvider's cases 18 to 24.
 */
public final class AppModule {
}
