package encoders;

import java.util.Map;

/**
 * A field's name plus its properties, keyed by the properties' annotation types.
 */
public final class FieldDescriptor {
    public final String name;
    /**
     * The map is stored as passed, without a copy, so later changes to it show through.
     */
    public final Map<Class<?>, Object> properties;

    // The third argument is unused; callers pass null.
    public FieldDescriptor(String name, Map<Class<?>, Object> properties, Object unused) {
        this.name = name;
        this.properties = properties;
    }
}
