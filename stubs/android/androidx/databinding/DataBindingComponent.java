// Stand-in for androidx.databinding.DataBindingComponent (generated per app by the data-binding compiler, not
// served by any registry here): a small stand-in written from the app's calls. The app has no binding adapters,
// so the component declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
