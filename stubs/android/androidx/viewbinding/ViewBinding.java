// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served by any registry
// here): a small stand-in written from the app's calls (the generated *Binding classes and the base dialogs).
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout: gives the root view of the inflated or bound layout. */
public interface ViewBinding {
    View getRoot();
}
