/*
 * Wraps a GuardianshipFragment behind both listener interfaces, so a dialog holding only the
 * listener can reach the fragment through the public field.
 */
package com.app.lock.ui.guardianship.frg;

import guardian.GuardianshipListener;
import guardian.GuardianApplyListener;

/**
 * 监听句柄，供弹窗访问所属的 GuardianshipFragment
 */
public final class GuardianshipListenerAdapter implements GuardianshipListener, GuardianApplyListener {
    public final GuardianshipFragment fragment;

    public GuardianshipListenerAdapter(GuardianshipFragment fragment) {
        this.fragment = fragment;
    }
}
