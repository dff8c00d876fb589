package com.app.lock.ui.main.act

import app.bootstrap.AppBootstrap
import com.bumptech.glide.c_2

internal val onNfcFileLockSuccess: () -> Unit = {
    c_2.a(true)
    AppBootstrap.getDatabaseHelper().updateSettingOpen(true)
}
