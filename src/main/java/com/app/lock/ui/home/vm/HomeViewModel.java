package com.app.lock.ui.home.vm;

import com.app.lib_base.base.viewmodel.BaseViewModel;

/**
 * 主页面ViewModel
 */
public final class HomeViewModel extends BaseViewModel {


}
