/*
 * Turns the latest ban-info response into the fragment's two app grids. The JSON string in content
 * is parsed into UserAppBanLastBean items, which are split into two lists that fill mAdapter and
 * mAdapters.
 */
package com.app.lock.ui.guardianship.frg

import com.app.lock.model.UserAppBanInfoBean
import com.app.lock.model.UserAppBanLastBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils

class AppBanInfoObserver(
    private val fragment: GuardianshipFragment,
): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as UserAppBanInfoBean).let {
            // When the bean or its content is empty, the else branch clears both grids by passing
            // null to setList.
            if (ObjectUtils.isNotEmpty(it)&&ObjectUtils.isNotEmpty(it.content)) {
                //有数据
                //JSON解析
                val lists = GsonUtils.getGson().fromJson<ArrayList<UserAppBanLastBean>>(it.content, GuardianshipTypeToken().type)
                //已开启
                val isChekeedLists = ArrayList<UserAppBanLastBean>()
                //未开启
                val unCheckLists =  ArrayList<UserAppBanLastBean>()
                for (app in lists) {
                    // With type 1 an app with checked 1 goes to the first list; with any other
                    // type the flag is read the other way round, so type 2 with checked 1 lands in
                    // the second list.
                    if (it.type == 1) {
                        if (app.checked == 1) {
                            isChekeedLists.add(app)
                        }else {
                            unCheckLists.add(app)
                        }
                    }else {
                        if (app.checked == 1) {
                            unCheckLists.add(app)
                        }else {
                            isChekeedLists.add(app)
                        }
                    }
                }
                // The first list feeds mAdapter, shown in rvContainer on tab 0; the second feeds
                // mAdapters in rvContainers on tab 1.
                fragment.mAdapter.setList(isChekeedLists)
                fragment.mAdapters.setList(unCheckLists)
            }else {
                fragment.mAdapter.setList(null)
                fragment.mAdapters.setList(null)
            }
        }
    }
}
