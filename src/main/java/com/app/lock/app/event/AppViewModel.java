package com.app.lock.app.event;

import com.app.lib_base.base.viewmodel.BaseViewModel;

import l2.b_2;

public final class AppViewModel extends BaseViewModel {

    private b_2 lockStateLiveData;

    private b_2 refreshStatusLiveData;

    private b_2 refreshDataLiveData;

    public final b_2 getLockStateLiveData() {
        return this.lockStateLiveData;
    }

    public final b_2 getRefreshDataLiveData() {
        return this.refreshDataLiveData;
    }

    public final b_2 getRefreshStatusLiveData() {
        return this.refreshStatusLiveData;
    }

    /**
     * All three holders get m set to true before any getter can return them. A holder passed to a
     * setter replaces the field as it is, and its m is left untouched.
     */
    public AppViewModel() {
        super();
        lockStateLiveData = new b_2();
        lockStateLiveData.m = true;
        refreshStatusLiveData = new b_2();
        refreshStatusLiveData.m = true;
        refreshDataLiveData = new b_2();
        refreshDataLiveData.m = true;
    }

    public final void setLockStateLiveData(b_2 lockStateLiveData) {
        this.lockStateLiveData = lockStateLiveData;
    }

    public final void setRefreshDataLiveData(b_2 refreshDataLiveData) {
        this.refreshDataLiveData = refreshDataLiveData;
    }

    public final void setRefreshStatusLiveData(b_2 refreshStatusLiveData) {
        this.refreshStatusLiveData = refreshStatusLiveData;
    }
}
