/*
 * Shows short toasts with Ktx.app as context, and sets up a RecyclerView's layout manager and then
 * its adapter in one call.
 */
package com.app.lib_base.ext

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.app.lib_base.base.Ktx

fun showToast(msg: String) {
    Toast.makeText(Ktx.app, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Returns the same RecyclerView so further calls can chain on it.
 */
fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>): RecyclerView {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    return this
}
