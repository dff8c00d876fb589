package app.compat;

/** Told when it is set on a slot that is already attached. */
public interface StateListener {
    void onAttached();
}
