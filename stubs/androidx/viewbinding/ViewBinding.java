// Stand-in for androidx.viewbinding (not served by the registries here): the interface that the
// app's view binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
