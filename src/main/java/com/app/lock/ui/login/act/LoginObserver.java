/*
 * One observer class serves four screens. The int type chooses both the screen the target is cast
 * to and the callback that runs when the LiveData changes.
 */
package com.app.lock.ui.login.act;

import androidx.lifecycle.Observer;

import com.app.lock.ui.set.act.VipActivity;
import com.app.lock.ui.set.frg.SetFragment;

public final class LoginObserver implements Observer {
    public final int type;
    public final Object target;

    public LoginObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // A type paired with the wrong target object throws ClassCastException on the first
        // change. Cases 0 and 1 ignore the emitted value, while 2 and the default pass it on.
        switch (this.type) {
            case 0:
                ((LoginActivity) this.target).toLoginCode();
                break;
            case 1:
                ((LoginCodeActivity) this.target).onLoginResult();
                break;
            case 2:
                VipActivity.onDataChanged((VipActivity) this.target, obj);
                break;
            default:
                SetFragment.onLogoutObserved((SetFragment) this.target, obj);
                break;
        }
    }
}
