/*
 * Ties one key of an ActivityResultRegistry to a lifecycle. On start it puts the contract and
 * callback into the registry's callbacks map and hands over any result stored for the key. On stop
 * it drops that map entry, and on destroy it asks the registry to unregister the key. The four
 * fields are set once in the constructor and only read in onStateChanged.
 */
package activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import activity.result.ActivityResultContract;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            // Replaces any pair already stored under the same key.
            this.registry.callbacks.put(this.key, new ContractCallbackPair(this.contract, this.callback));
            if (this.registry.pendingResults.containsKey(this.key)) {
                // The result is read and then removed before the callback runs, so a later
                // ON_START does not deliver the same result again.
                Object obj = this.registry.pendingResults.get(this.key);
                this.registry.pendingResults.remove(this.key);
                this.callback.onResult(obj);
            }
            // getParcelable gives null when no ActivityResult is saved under the key. Both stored
            // forms can be delivered on one start, the already-parsed one first.
            ActivityResult activityResult = this.registry.pendingBundle.getParcelable(this.key);
            if (activityResult != null) {
                this.registry.pendingBundle.remove(this.key);
                // The contract turns the raw result into the callback's type, given the data
                // Intent first and then the result code.
                this.callback.onResult(this.contract.parseResult(activityResult.getData(), activityResult.getResultCode()));
                return;
            }
            return;
        }
        // Other events, such as ON_RESUME or ON_PAUSE, match no branch and do nothing.
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            this.registry.callbacks.remove(this.key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
