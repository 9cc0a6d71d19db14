package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * A Function1 from a screen to its view binding; invoke builds the binding.
 */
public interface BindingFunction extends Function1 {
    Object bindViewBinding(Object owner);

    /**
     * Implementers write only bindViewBinding; calling the Function1 builds the binding through
     * it.
     */
    @Override
    default Object invoke(Object owner) {
        return bindViewBinding(owner);
    }
}
