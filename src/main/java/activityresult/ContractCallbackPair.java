package activityresult;

import activity.result.ActivityResultContract;

/** The contract that parses a key's result and the callback that receives it. */
public final class ContractCallbackPair {
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ContractCallbackPair(ActivityResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
