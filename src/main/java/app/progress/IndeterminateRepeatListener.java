package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Moves to the next indicator colour on each repeat of the indeterminate cycle.
 */
public final class IndeterminateRepeatListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDelegate delegate;

    public IndeterminateRepeatListener(LinearIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        // Wraps back to the first colour after the last; with 3 colours, index 2 goes to 0.
        delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.colors.length;
        // Flags that the drawn colours must be refreshed.
        delegate.colorsDirty = true;
    }
}
