/*
 * Handles the end of a linear indeterminate indicator's finish animation. It cancels the
 * delegate's animators first and then, if a callback is set, passes the delegate's drawable to it.
 */
package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the finish animation ends, stops the loop and tells the animation callback.
 */
public final class FinishAnimationListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDelegate delegate;

    public FinishAnimationListener(LinearIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Stops the loop before the callback runs.
        delegate.cancel();
        // The callback is optional; without one, only the cancel happens.
        if (delegate.animationCallback != null) {
            delegate.animationCallback.onAnimationEnd(delegate.drawable);
        }
    }
}
