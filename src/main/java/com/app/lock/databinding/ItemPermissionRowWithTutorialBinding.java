/*
 * Binds the item_permission_row_with_tutorial layout, a LinearLayout with eight required children:
 * the fields of the plain permission row plus a tutorial text, a confirm check box and a tag text.
 * The static inflate overloads create the tree, detached unless asked otherwise, and pass it to
 * bind. bind resolves every child by id before building the object, so callers never receive a
 * partly filled binding. The fields are final and public, and the object keeps no other state.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.lock.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

public final class ItemPermissionRowWithTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView btnTutorial;

  @NonNull
  public final CheckBox checkboxConfirm;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tagCore;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, which calls it only after all eight lookups returned
   * non-null views.
   */
  private ItemPermissionRowWithTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextView btnTutorial,
      @NonNull CheckBox checkboxConfirm, @NonNull TextView description, @NonNull View dot,
      @NonNull TextView status, @NonNull TextView tagCore, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnTutorial = btnTutorial;
    this.checkboxConfirm = checkboxConfirm;
    this.description = description;
    this.dot = dot;
    this.status = status;
    this.tagCore = tagCore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionRowWithTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to be resolved against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionRowWithTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permission_row_with_tutorial, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which makes a non-null parent a precondition of
      // that flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionRowWithTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btnAction to title, and id keeps the latest one; if
    // checkboxConfirm is absent, the break leaves id at R.id.checkboxConfirm and the thrown
    // message carries that id's full resource name.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      TextView btnTutorial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.checkboxConfirm;
      // Each cast assumes the view with this id has the named type; a view of another type throws
      // ClassCastException instead of taking the missing-view path.
      CheckBox checkboxConfirm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirm == null) {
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

      id = R.id.tagCore;
      TextView tagCore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagCore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPermissionRowWithTutorialBinding((LinearLayout) rootView, btnAction,
          btnTutorial, checkboxConfirm, description, dot, status, tagCore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
