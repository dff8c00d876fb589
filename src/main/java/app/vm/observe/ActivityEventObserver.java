/*
 * LiveData observer that forwards each value to one static handler on the activity, chosen by
 * kind. Kinds 0 and 2 take a String, 1 and 3 a Boolean, and any other kind an ActivityEvent.
 */
package app.vm.observe;

import androidx.lifecycle.Observer;

import app.event.ActivityEvent;
import com.app.lib_base.base.activity.BaseVmActivity;

public final class ActivityEventObserver implements Observer {
    public final int kind;
    public final BaseVmActivity activity;

    public ActivityEventObserver(BaseVmActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmActivity baseVmActivity = this.activity;
        // Kind is fixed at construction, so one instance serves one kind, and a value of the wrong
        // type fails with ClassCastException.
        switch (kind) {
            case 0:
                BaseVmActivity.onMessageChanged(baseVmActivity, (String) obj);
                return;
            case 1:
                BaseVmActivity.onStateChanged(baseVmActivity, (Boolean) obj);
                return;
            case 2:
                BaseVmActivity.onTextChanged(baseVmActivity, (String) obj);
                return;
            case 3:
                BaseVmActivity.onFlagChanged(baseVmActivity, (Boolean) obj);
                return;
            default:
                BaseVmActivity.onActivityEvent(baseVmActivity, (ActivityEvent) obj);
                return;
        }
    }
}
