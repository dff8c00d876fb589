package com.app.lock.ui.main.act

import app.bootstrap.AppBootstrap
import com.bumptech.glide.c_2

internal val onNfcFileUnlockSuccess: () -> Unit = {
    c_2.a(false)
    AppBootstrap.getDatabaseHelper().updateSettingOpen(false)
}
