// Stand-in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime, not served by any
// registry here): a small stand-in written from the app's calls (com.app.lock.DataBinderMapperImpl and
// lib_base's mapper extend it).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Resolves the layouts of one module to their generated binding classes. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag "layout/<name>_0", or 0 when this module has no such layout. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
