package app.ui.web;

import android.os.Bundle;

/**
 * Base that turns the show, hide and restore hooks into no-ops.
 */
public abstract class SimpleBindingFragment<Binding extends u1.a_2> extends BaseBindingFragment<Binding> {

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
