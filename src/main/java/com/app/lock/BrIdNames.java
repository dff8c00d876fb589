/*
 * Holds the binding variable id-to-name table; only id 0 maps to "_all".
 */
package com.app.lock;

import android.util.SparseArray;

public abstract class BrIdNames {

    /** 静态 SparseArray 存储数据绑定变量名和编号 */
    public static final SparseArray<String> ids;

    static {
        ids = new SparseArray<String>(1);
        ids.put(0, "_all");
    }
}
