/*
 * Binds the list_ringtune layout, a RelativeLayout root with a card, song title and artist
 * TextViews, a menu ImageView and a ShapeableImageView. Callers get a binding either by inflating,
 * where inflate passes the new root to bind, or by calling bind on a view already inflated from
 * this layout. bind finds each child by id and stores them once all five are found. The fields are
 * final, so a binding always refers to the views it was built with.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solterio.loudfirecrackersounds.R;

public final class ListRingtuneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistPlayer;

  @NonNull
  public final ImageView listMenu;

  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final ShapeableImageView tuneImage;

  private ListRingtuneBinding(@NonNull RelativeLayout rootView, @NonNull TextView artistPlayer,
      @NonNull ImageView listMenu, @NonNull MaterialCardView mainCard,
      @NonNull TextView songTitle, @NonNull ShapeableImageView tuneImage) {
    this.rootView = rootView;
    this.artistPlayer = artistPlayer;
    this.listMenu = listMenu;
    this.mainCard = mainCard;
    this.songTitle = songTitle;
    this.tuneImage = tuneImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRingtuneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-specific layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRingtuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout's own root, which bind needs. addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.list_ringtune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRingtuneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Lookups follow alphabetical id order. If artistPlayer and listMenu exist but mainCard does
    // not, the block exits with id equal to R.id.mainCard, and songTitle and tuneImage are never
    // looked up.
    missingId: {
      id = R.id.artistPlayer;
      TextView artistPlayer = ViewBindings.findChildViewById(rootView, id);
      if (artistPlayer == null) {
        break missingId;
      }

      id = R.id.listMenu;
      ImageView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.mainCard;
      MaterialCardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.tuneImage;
      ShapeableImageView tuneImage = ViewBindings.findChildViewById(rootView, id);
      if (tuneImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown here.
      return new ListRingtuneBinding((RelativeLayout) rootView, artistPlayer, listMenu, mainCard,
          songTitle, tuneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
