/*
 * Binds the custom_notify layout: a RelativeLayout root holding a close TextView, an ImageView,
 * and message and title TextViews. inflate creates the layout and passes it to bind. bind looks up
 * the four children by id and builds the binding, or throws with the resource name of the first
 * one it did not find.
 */
package com.solterio.loudfirecrackersounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solterio.loudfirecrackersounds.R;

public final class CustomNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCloseNotif;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same RelativeLayout object as rootView, because it is taken from the root rather
   * than found by id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView notifyMessage;

  @NonNull
  public final TextView title;

  private CustomNotifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCloseNotif,
      @NonNull ImageView image, @NonNull RelativeLayout layout_2, @NonNull TextView notifyMessage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCloseNotif = btnCloseNotif;
    this.image = image;
    this.layout_2 = layout_2;
    this.notifyMessage = notifyMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root for bind, not parent, while
    // parent still gives it matching layout params. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.custom_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btnCloseNotif;
      TextView btnCloseNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNotif == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than looked up and cannot be
      // missing. id is left as is, because the next lookup reassigns it before any further break.
      // If the root is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.notifyMessage;
      TextView notifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomNotifyBinding((RelativeLayout) rootView, btnCloseNotif, image, layout_2,
          notifyMessage, title);
    }
    // Reached only through a break. For example, with btnCloseNotif, image and notifyMessage found
    // but title absent, id is R.id.title and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
