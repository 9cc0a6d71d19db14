/*
 * Declares a nested observer whose dispatch receives a SettingsViewModel of the same type.
 */
package util.observe;

public interface Observable<T> {
    interface Observer<T> {
        void dispatch(SettingsViewModel<T> settingsViewModel);
    }
}
