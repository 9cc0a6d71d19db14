package nethelper;

/** Network state as the app component hands it out; nothing calls a member of it. */
public interface NetworkHelper {
}
