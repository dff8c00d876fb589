// Stand-in for androidx.lifecycle.ProcessLifecycleInitializer (androidx.lifecycle:lifecycle-process, not served by
// any registry here): a small stand-in written from the app's calls; it starts ProcessLifecycleOwner through
// androidx.startup.
package androidx.lifecycle;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public final class ProcessLifecycleInitializer implements Initializer<LifecycleOwner> {
    @Override
    public LifecycleOwner create(Context context) {
        ProcessLifecycleOwner.init(context);
        return ProcessLifecycleOwner.get();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
