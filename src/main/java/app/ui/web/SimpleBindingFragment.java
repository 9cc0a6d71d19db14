/*
 * Gives BaseBindingFragment subclasses empty onShow, onHide and restoreState, so they implement
 * only the binding and setup hooks.
 */
package app.ui.web;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class SimpleBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> {

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void restoreState(Bundle savedState) {

    }
}
