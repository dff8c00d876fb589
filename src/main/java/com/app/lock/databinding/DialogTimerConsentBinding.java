/*
 * Binds the dialog_timer_consent layout with plain view binding, without the data binding runtime.
 * inflate creates the view tree and then calls bind, which looks up four child views by id and
 * throws if any is absent. An instance therefore always holds the FrameLayout root plus two
 * buttons and two text views, all of them non-null.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.lock.R;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeTextView;

public final class DialogTimerConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only path to an instance, and it passes views only
   * after all four lookups succeed.
   */
  private DialogTimerConsentBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view stays detached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false, so parent only provides layout params; addView
    // below does the attaching. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_timer_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerConsentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break happens it still names the view that failed.
    // Because the checks run in this order, if both btn_cancel and tv_title are absent, only
    // btn_cancel is reported.
    missingId: {
      id = R.id.btn_cancel;
      ShapeTextView btnCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root is some other view type.
      return new DialogTimerConsentBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          tvContent, tvTitle);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
