// Stand-in for androidx.viewbinding.ViewBinding (Android's view binding runtime), which the Maven
// registry does not serve: the one member that the generated bindings and their users call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
