package activityresult;

/** Receives the result that was registered under a key. */
public interface ActivityResultCallback {
    void onResult(Object result);
}
