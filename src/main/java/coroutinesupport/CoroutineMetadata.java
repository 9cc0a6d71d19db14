package coroutinesupport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a hand-written coroutine body stands in the Kotlin source, as kotlinc's DebugMetadata
 * records it: class, file, lines and method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CoroutineMetadata {
    String c() default "";

    String f() default "";

    /**
     * Source line numbers of the suspension points, in label order.
     */
    int[] l() default {};

    String m() default "";
}
