// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the members the app's bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding of one layout: it hands out the layout's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
