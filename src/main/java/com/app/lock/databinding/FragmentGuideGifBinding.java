/*
 * Binds a layout rooted at a ConstraintLayout that holds a card with an image, a confirmation
 * checkbox, an action button, several text views, three LinearLayouts and a status dot view.
 * inflate builds the hierarchy and passes its root to bind, which fetches each of the twelve
 * children by id with a typed cast, and calls the private constructor only when all are present.
 * The first id not found ends bind with a NullPointerException carrying that id's resource name.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.lock.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

public final class FragmentGuideGifBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final CardView cardGif;

  @NonNull
  public final CheckBox checkboxConfirm;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutPlayOverlay;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStepIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view type under this id is accepted without a cast.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Private and reached only from bind once all twelve views are found; it only stores them.
   */
  private FragmentGuideGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull CardView cardGif,
      @NonNull CheckBox checkboxConfirm, @NonNull ImageView ivGif,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutPlayOverlay,
      @NonNull LinearLayout layoutStatus, @NonNull TextView tvDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvStepIndicator, @NonNull TextView tvTitle, @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardGif = cardGif;
    this.checkboxConfirm = checkboxConfirm;
    this.ivGif = ivGif;
    this.layoutAction = layoutAction;
    this.layoutPlayOverlay = layoutPlayOverlay;
    this.layoutStatus = layoutStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvStepIndicator = tvStepIndicator;
    this.tvTitle = tvTitle;
    this.viewStatusDot = viewStatusDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideGifBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root that bind needs,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_guide_gif, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideGifBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break exits this block with id set to the lookup that failed; the lines after the block
    // build the error from it.
    missingId: {
      id = R.id.btnAction;
      // The cast throws ClassCastException if the view under this id is not a MaterialButton,
      // before the null check is reached.
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardGif;
      CardView cardGif = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardGif == null) {
        break missingId;
      }

      id = R.id.checkboxConfirm;
      CheckBox checkboxConfirm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirm == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutPlayOverlay;
      LinearLayout layoutPlayOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayOverlay == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStepIndicator;
      TextView tvStepIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup, and the only one without a cast.
      id = R.id.viewStatusDot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; argument order must match the
      // constructor's parameters.
      return new FragmentGuideGifBinding((ConstraintLayout) rootView, btnAction, cardGif,
          checkboxConfirm, ivGif, layoutAction, layoutPlayOverlay, layoutStatus, tvDesc, tvStatus,
          tvStepIndicator, tvTitle, viewStatusDot);
    }
    // Example: if tvStatus is absent, the break fires with id equal to R.id.tvStatus, even if
    // tvStepIndicator, tvTitle or viewStatusDot are missing too, since they are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
