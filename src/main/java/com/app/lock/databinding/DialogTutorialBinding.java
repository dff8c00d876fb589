/*
 * Binds the dialog_tutorial layout with view binding. bind looks up seven children by id: a close
 * image, a settings button, a card, a tutorial image, a scroll view and two text views. It throws
 * NullPointerException naming the first one it cannot find. inflate creates the LinearLayout root
 * and then defers to bind, so every path to an instance runs these checks. After construction the
 * fields are final, so a binding always points at the same views.
 */
package com.app.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.lock.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseTutorial;

  @NonNull
  public final MaterialButton btnGoSetting;

  @NonNull
  public final CardView cardGif;

  @NonNull
  public final ImageView ivTutorialGif;

  @NonNull
  public final ScrollView scrollTutorial;

  @NonNull
  public final TextView tvTutorialDesc;

  @NonNull
  public final TextView tvTutorialTitle;

  /**
   * The constructor is private, so instances exist only after bind has confirmed that all seven
   * views are present.
   */
  private DialogTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseTutorial, @NonNull MaterialButton btnGoSetting,
      @NonNull CardView cardGif, @NonNull ImageView ivTutorialGif,
      @NonNull ScrollView scrollTutorial, @NonNull TextView tvTutorialDesc,
      @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.btnCloseTutorial = btnCloseTutorial;
    this.btnGoSetting = btnGoSetting;
    this.cardGif = cardGif;
    this.ivTutorialGif = ivTutorialGif;
    this.scrollTutorial = scrollTutorial;
    this.tvTutorialDesc = tvTutorialDesc;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the view whether or not it was attached, so an inflate that succeeds has also
    // checked every id.
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out leaves id naming the view that
    // was missing. Because the checks run in a fixed order, if card_gif and tv_tutorial_title are
    // both absent, card_gif is reported.
    missingId: {
      id = R.id.btn_close_tutorial;
      // findChildViewById searches the root's children rather than the root itself.
      ImageView btnCloseTutorial = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close_tutorial);
      if (btnCloseTutorial == null) {
        break missingId;
      }

      id = R.id.btn_go_setting;
      MaterialButton btnGoSetting = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_go_setting);
      if (btnGoSetting == null) {
        break missingId;
      }

      id = R.id.card_gif;
      // A view that has this id but is not a CardView fails the cast with ClassCastException, not
      // with the missing-view error.
      CardView cardGif = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_gif);
      if (cardGif == null) {
        break missingId;
      }

      id = R.id.iv_tutorial_gif;
      ImageView ivTutorialGif = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tutorial_gif);
      if (ivTutorialGif == null) {
        break missingId;
      }

      id = R.id.scroll_tutorial;
      ScrollView scrollTutorial = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_tutorial);
      if (scrollTutorial == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_desc;
      TextView tvTutorialDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tutorial_desc);
      if (tvTutorialDesc == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tutorial_title);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogTutorialBinding((LinearLayout) rootView, btnCloseTutorial, btnGoSetting,
          cardGif, ivTutorialGif, scrollTutorial, tvTutorialDesc, tvTutorialTitle);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so a catch meant for other failures will not handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
