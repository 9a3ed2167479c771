// Stand-in for androidx.databinding's runtime (databinding-runtime is not served): the base of the
// app's binding classes, which hold the views of a bound layout and its variables.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return root;
    }
}
