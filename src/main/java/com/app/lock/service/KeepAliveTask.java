/*
 * Wraps one KeepAliveService call in a Runnable so it can be handed to a scheduler or handler: the
 * constructor fixes the service, a source string and an action code, and run picks the call from
 * that code.
 */
package com.app.lock.service;

public final class KeepAliveTask implements Runnable {
    public final KeepAliveService service;
    public final String from;
    public final int action;

    public KeepAliveTask(KeepAliveService service, String from, int action) {
        this.action = action;
        this.service = service;
        this.from = from;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 choose the three burst checks, and any other value, negatives included,
        // falls through to the screen-on immediate check.
        switch (action) {
            case 0:
                service.runBurstCheck0(from);
                break;
            case 1:
                service.runBurstCheck200(from);
                break;
            case 2:
                service.runBurstCheck700(from);
                break;
            default:
                service.runScreenOnImmediateCheck(from);
                break;
        }
    }
}
