package activityresult;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per key, the callback that is live, results that arrived while no callback was live, and results
 * restored from saved state.
 */
public final class ActivityResultRegistry {
    public final Map<String, ContractCallbackPair> callbacks = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Bundle pendingBundle = new Bundle();

    public final void unregister(String key) {
        callbacks.remove(key);
        pendingResults.remove(key);
        pendingBundle.remove(key);
    }
}
