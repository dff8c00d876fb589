package com.app.lock.app.event;

import com.app.lib_base.base.viewmodel.BaseViewModel;

public final class AppViewModel extends BaseViewModel {

    private EventLiveData<Boolean> lockStateLiveData;

    private EventLiveData<Boolean> refreshStatusLiveData;

    private EventLiveData<Boolean> refreshDataLiveData;

    public final EventLiveData<Boolean> getLockStateLiveData() {
        return this.lockStateLiveData;
    }

    public final EventLiveData<Boolean> getRefreshDataLiveData() {
        return this.refreshDataLiveData;
    }

    public final EventLiveData<Boolean> getRefreshStatusLiveData() {
        return this.refreshStatusLiveData;
    }

    /**
     * All three holders get eventMode set to true before any getter can return them. A holder
     * passed to a setter replaces the field as it is, and its eventMode is left untouched.
     */
    public AppViewModel() {
        super();
        lockStateLiveData = new EventLiveData<>();
        lockStateLiveData.eventMode = true;
        refreshStatusLiveData = new EventLiveData<>();
        refreshStatusLiveData.eventMode = true;
        refreshDataLiveData = new EventLiveData<>();
        refreshDataLiveData.eventMode = true;
    }

    public final void setLockStateLiveData(EventLiveData<Boolean> lockStateLiveData) {
        this.lockStateLiveData = lockStateLiveData;
    }

    public final void setRefreshDataLiveData(EventLiveData<Boolean> refreshDataLiveData) {
        this.refreshDataLiveData = refreshDataLiveData;
    }

    public final void setRefreshStatusLiveData(EventLiveData<Boolean> refreshStatusLiveData) {
        this.refreshStatusLiveData = refreshStatusLiveData;
    }
}
