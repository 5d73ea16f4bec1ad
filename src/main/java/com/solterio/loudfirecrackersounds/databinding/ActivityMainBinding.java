/*
 * Gives typed access to the views of the activity_main layout, so callers reach the player
 * controls, seek bar, list and text views without their own id lookups. Both inflate overloads
 * create the layout and hand its root to bind. bind finds each required child by id, and the
 * private constructor stores them only once all thirteen are found. Callers then display the
 * ConstraintLayout from getRoot and work with single views through the public final fields; the
 * instance holds no other state.
 */
package com.solterio.loudfirecrackersounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solterio.loudfirecrackersounds.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerId;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final ImageView playerBack;

  @NonNull
  public final ImageView playerForward;

  @NonNull
  public final ImageView playerPlay;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RecyclerView ringtoneRec;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final ImageView topMenu;

  @NonNull
  public final ShapeableImageView tuneImage;

  @NonNull
  public final TextView tvSongArtistPlayer;

  @NonNull
  public final TextView txt1;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null and refers to a
   * view inside rootView.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bannerId,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView2,
      @NonNull ImageView playerBack, @NonNull ImageView playerForward,
      @NonNull ImageView playerPlay, @NonNull SeekBar progressBar,
      @NonNull RecyclerView ringtoneRec, @NonNull TextView songTitle, @NonNull ImageView topMenu,
      @NonNull ShapeableImageView tuneImage, @NonNull TextView tvSongArtistPlayer,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.constraintLayout = constraintLayout;
    this.materialCardView2 = materialCardView2;
    this.playerBack = playerBack;
    this.playerForward = playerForward;
    this.playerPlay = playerPlay;
    this.progressBar = progressBar;
    this.ringtoneRec = ringtoneRec;
    this.songTitle = songTitle;
    this.topMenu = topMenu;
    this.tuneImage = tuneImage;
    this.tvSongArtistPlayer = tvSongArtistPlayer;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent, and bind needs that root. Passing parent still lets the inflater
    // build layout params that suit it, and addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Lookups run in alphabetical order of id name, and id is reassigned before each one, so on a
    // break it still names the view that was not found. For example, if bannerId is present but
    // constraintLayout is absent, the block exits with id equal to R.id.constraintLayout and the
    // remaining eleven lookups never run.
    missingId: {
      id = R.id.bannerId;
      LinearLayout bannerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerId == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.playerBack;
      ImageView playerBack = ViewBindings.findChildViewById(rootView, id);
      if (playerBack == null) {
        break missingId;
      }

      id = R.id.playerForward;
      ImageView playerForward = ViewBindings.findChildViewById(rootView, id);
      if (playerForward == null) {
        break missingId;
      }

      id = R.id.playerPlay;
      ImageView playerPlay = ViewBindings.findChildViewById(rootView, id);
      if (playerPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ringtoneRec;
      RecyclerView ringtoneRec = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRec == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.topMenu;
      ImageView topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tuneImage;
      ShapeableImageView tuneImage = ViewBindings.findChildViewById(rootView, id);
      if (tuneImage == null) {
        break missingId;
      }

      id = R.id.tvSongArtistPlayer;
      TextView tvSongArtistPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvSongArtistPlayer == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires the layout's root
      // to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerId, constraintLayout,
          materialCardView2, playerBack, playerForward, playerPlay, progressBar, ringtoneRec,
          songTitle, topMenu, tuneImage, tvSongArtistPlayer, txt1);
    }
    // getResourceName returns the qualified form package:id/name, so the message names the exact
    // missing view. Code that reaches this point always ends in the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
