package app.compat;

public final class ListenerSlot {
    public boolean     attached;
    public StateListener      listener;
    public boolean     busy;

    /**
     * Setting the same listener again does nothing. A new listener gets onAttached only while the
     * slot is attached.
     */
    public final void setListener(StateListener tracker) {
        synchronized (this) {
            // Wait until a running notification has finished
            while (busy) {
                try {
                    // wait releases the monitor, so whoever clears busy can enter and call notify.
                    wait();
                } catch (InterruptedException e) {
                    // The interrupt is kept for the caller, and the listener is left unchanged.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            if (listener == tracker) {
                return;
            }
            listener = tracker;
            if (!attached) {
                return;
            }
        }
        // Called after leaving the synchronized block, so the callback never runs while holding
        // this slot's lock.
        tracker.onAttached();
    }
}
