/*
 * Maps each of three layout resource ids to a private index, then checks the root view's tag
 * before building the matching binding. getLayoutId runs the same mapping in reverse, from tag to
 * layout id. Only the single-view form builds anything; the array form returns null.
 * collectDependencies hands the data-binding framework one more mapper to consult alongside this
 * one.
 */
package com.app.lib_base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lib_base.databinding.DialogEnterRoomInputPasswordBindingImpl;
import com.app.lib_base.databinding.LayoutCustomProgressDialogViewBindingImpl;
import com.app.lib_base.databinding.LayoutEmptyViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves lib_base's data-binding layouts to their generated binding classes. Layouts it does
 * not know return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder treats as unknown.
     */
    private static final int LAYOUT_DIALOGENTERROOMINPUTPASSWORD = 1;
    private static final int LAYOUT_LAYOUTCUSTOMPROGRESSDIALOGVIEW = 2;
    private static final int LAYOUT_LAYOUTEMPTYVIEW = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enter_room_input_password, LAYOUT_DIALOGENTERROOMINPUTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_progress_dialog_view, LAYOUT_LAYOUTCUSTOMPROGRESSDIALOGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means the layout id is none of the three, so the switch is skipped and
        // null is returned.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the view cannot be matched to a layout, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGENTERROOMINPUTPASSWORD: {
                    // Only this exact tag is accepted; the same layout id with any other tag
                    // throws rather than building a binding.
                    if ("layout/dialog_enter_room_input_password_0".equals(tag)) {
                        return new DialogEnterRoomInputPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_enter_room_input_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMPROGRESSDIALOGVIEW: {
                    if ("layout/layout_custom_progress_dialog_view_0".equals(tag)) {
                        return new LayoutCustomProgressDialogViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_progress_dialog_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYVIEW: {
                    if ("layout/layout_empty_view_0".equals(tag)) {
                        return new LayoutEmptyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds a set of views, so both paths return null.
        if(views == null || views.length == 0) {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0, mapped to _all, is known; other ids give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the base adapters mapper so the framework also resolves that library's bindings.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Kept in a nested class so the tag map is built only when getLayoutId first uses it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/dialog_enter_room_input_password_0", R.layout.dialog_enter_room_input_password);
            sKeys.put("layout/layout_custom_progress_dialog_view_0", R.layout.layout_custom_progress_dialog_view);
            sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
        }
    }
}
