/*
 * Plain view binding, with no data-binding machinery, for a fullscreen dialog: a FrameLayout root
 * holding a close ImageView and a GIF ImageView. Both inflate overloads end in bind, which looks
 * up each required child by id in turn. bind builds the binding only when every lookup succeeds,
 * and otherwise throws with the id's resource name.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogGifFullscreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivGifFullscreen;

    private DialogGifFullscreenBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull ImageView ivGifFullscreen) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivGifFullscreen = ivGifFullscreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGifFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGifFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout params come from parent but the view is added
        // only below. This leaves bind working on the layout's own root.
        View root = inflater.inflate(2131427415, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGifFullscreenBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, for the error message
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was
        // missing, so the exception after it names that view.
        missingId: {
            id = 2131230869;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = 2131231076;
            ImageView ivGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails this cast.
            return new DialogGifFullscreenBinding((FrameLayout) rootView, btnClose, ivGif);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
