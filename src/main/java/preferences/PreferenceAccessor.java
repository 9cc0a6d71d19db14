package preferences;

/**
 * One stored preference value: getValue reads it, setValue writes it and returns whether the
 * write was committed.
 */
public interface PreferenceAccessor<T> {
    /**
     * Typed as Object, so callers cast to T themselves.
     */
    Object getValue();

    boolean setValue(Object value);
}
