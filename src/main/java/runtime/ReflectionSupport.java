package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * The two members of kotlin.jvm.internal.Reflection that the activities use under these names.
 */
public final class ReflectionSupport {
    public static final ReflectionFactory FACTORY = new ReflectionFactory();

    private ReflectionSupport() {
    }

    public static KClass kotlinClass(Class javaClass) {
        // Maps a Java Class to its KClass through the Kotlin runtime.
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
