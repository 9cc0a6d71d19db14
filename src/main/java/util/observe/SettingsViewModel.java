package util.observe;

/**
 * What an Observable hands its observers on each dispatch.
 */
public interface SettingsViewModel<T> {
}
