/*
 * Holds direct references to the five required child views of the item_permission_row layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. An instance keeps no state beyond these final references.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.lock.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

public final class ItemPermissionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemPermissionRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull TextView description, @NonNull View dot, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.description = description;
    this.dot = dot;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it without
    // attaching; attaching happens next only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_permission_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block leaves it on the first
    // missing view; with btnAction and description present but dot absent, the exception names dot
    // and title is never searched.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById searches the descendants of rootView, and a null result sends control
      // past the block to the exception.
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even after every child was
      // found.
      return new ItemPermissionRowBinding((LinearLayout) rootView, btnAction, description, dot,
          status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
