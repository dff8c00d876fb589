/*
 * Mutable record that groups a fragment, its lifecycle owner, three state flags and a raw list of
 * pending items; it holds no logic.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class FragmentState {
    public Fragment fragment;
    public LifecycleOwner lifecycleOwner;
    public boolean ready;
    public boolean resumed;
    public List pendingItems;
    public boolean active;
}
