package prefshelper;

/** Preferences access as the app component hands it out; nothing calls a member of it. */
public interface PreferencesHelper {
}
