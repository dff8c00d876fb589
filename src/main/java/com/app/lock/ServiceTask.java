/*
 * Carries a package name, a service, a timestamp and an action code, so that a later run() call
 * hands the first three to one of three static check methods of MyAccessibilityService.
 */
package com.app.lock;

/** 按 action 编号调用 MyAccessibilityService 中对应的检查方法 */
public final class ServiceTask implements Runnable {
    public final int action;
    public final String packageName;
    public final MyAccessibilityService service;
    public final long timestamp;

    /**
     * The argument order puts action last, unlike the field order.
     */
    public ServiceTask(String packageName, MyAccessibilityService service, long timestamp, int action) {
        this.action = action;
        this.packageName = packageName;
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MyAccessibilityService.runWindowStateCheck(packageName, service, timestamp);
                break;
            case 1:
                MyAccessibilityService.runOtherEventCheck(packageName, service, timestamp);
                break;
            // Any action other than 0 or 1, negatives included, runs the windows-changed check.
            default:
                MyAccessibilityService.runWindowsChangedCheck(packageName, service, timestamp);
                break;
        }
    }
}
