/*
 * Builds a typed holder for the bingo rooms header layout, exposing six required child views plus
 * the root. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind. Both paths end in bind, which looks up each child by ID in a fixed order
 * and throws as soon as one is absent, so a returned instance never holds a null view. The fields
 * are final and set once by the private constructor, which only bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for {@code resources/layout/bingo_rooms_header}. */
public final class BingoRoomsHeaderBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind; private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final AppCompatButton headerPlayButton;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final AppCompatButton sortSpinnerButton;

  @NonNull
  public final Group sortingGroup;

  @NonNull
  public final ImageView stopwatchImageView;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private BingoRoomsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTextView, @NonNull AppCompatButton headerPlayButton,
      @NonNull TextView labelTextView, @NonNull AppCompatButton sortSpinnerButton,
      @NonNull Group sortingGroup, @NonNull ImageView stopwatchImageView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.headerPlayButton = headerPlayButton;
    this.labelTextView = labelTextView;
    this.sortSpinnerButton = sortSpinnerButton;
    this.sortingGroup = sortingGroup;
    this.stopwatchImageView = stopwatchImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingoRoomsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build
    // LayoutParams from and the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoRoomsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root itself rather than the parent. The parent is
    // still used to build the root's LayoutParams, and attaching is done by hand below so bind
    // always receives the root.
    View root = inflater.inflate(LayoutIds.bingo_rooms_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoRoomsHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Every successful path returns from inside this labeled block. Each failed lookup breaks out
    // with id still set to the view it just searched for, so the code after the block runs only on
    // failure.
    missingId: {
      id = ViewIds.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = ViewIds.headerPlayButton;
      AppCompatButton headerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayButton == null) {
        break missingId;
      }

      id = ViewIds.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = ViewIds.sortSpinnerButton;
      AppCompatButton sortSpinnerButton = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinnerButton == null) {
        break missingId;
      }

      id = ViewIds.sortingGroup;
      Group sortingGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortingGroup == null) {
        break missingId;
      }

      id = ViewIds.stopwatchImageView;
      ImageView stopwatchImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BingoRoomsHeaderBinding((ConstraintLayout) rootView, categoryTextView,
          headerPlayButton, labelTextView, sortSpinnerButton, sortingGroup, stopwatchImageView);
    }
    // Turns the numeric ID into its resource name, such as package:id/labelTextView, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
