package app.fragment;

import androidx.fragment.app.Z_2;
import androidx.lifecycle.o_2;

import java.util.List;

/**
 * A bare mutable holder: fields start null or false, and nothing here synchronises access.
 */
public final class FragmentState {
    public Z_2 fragment;
    public o_2 lifecycleOwner;
    public boolean ready;
    public boolean resumed;
    public List pendingItems;
    public boolean active;
}
