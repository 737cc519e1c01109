/*
 * Binds the rooms pod item layout: a ConstraintLayout root and sixteen required children. Two of
 * those children, the countdown container and the info container, are included layouts wrapped in
 * their own binding types. inflate builds the tree, and bind finds the children in a fixed order.
 * The first null lookup ends the search with an exception naming that id, so a returned binding
 * has all seventeen fields set, root included. Callers then work through the public fields and
 * getRoot() rather than calling findViewById themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.widgets.DualDropTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the rooms_pod_item layout.
 *
 */
public final class RoomsPodItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is kept private and exposed only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomsPodCountdownContainerViewBinding countdownContainerView;

  /**
   * Typed only as View, so the caller must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View imageViewGradient;

  @NonNull
  public final LinearLayout infoTextContainer;

  @NonNull
  public final TextView jackpotTextView;

  @NonNull
  public final RoomsPodInfoContainerBinding layoutRoomsPodInfoContainer;

  @NonNull
  public final DualDropTextView linkButtonDualDropTextView;

  @NonNull
  public final ConstraintLayout roomPodTagContainer;

  @NonNull
  public final ImageView roomPodTagImageView;

  @NonNull
  public final CardView roomsPodCardView;

  @NonNull
  public final ConstraintLayout roomsPodContainer;

  @NonNull
  public final ImageView roomsPodImageView;

  @NonNull
  public final AppCompatButton roundedButton;

  @NonNull
  public final TextView textViewRollOn;

  @NonNull
  public final TextView textViewRoomName;

  @NonNull
  public final TextView textViewRoomType;

  @NonNull
  public final TextView textViewXToGo;

  private RoomsPodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomsPodCountdownContainerViewBinding countdownContainerView,
      @NonNull View imageViewGradient, @NonNull LinearLayout infoTextContainer,
      @NonNull TextView jackpotTextView,
      @NonNull RoomsPodInfoContainerBinding layoutRoomsPodInfoContainer,
      @NonNull DualDropTextView linkButtonDualDropTextView,
      @NonNull ConstraintLayout roomPodTagContainer, @NonNull ImageView roomPodTagImageView,
      @NonNull CardView roomsPodCardView, @NonNull ConstraintLayout roomsPodContainer,
      @NonNull ImageView roomsPodImageView, @NonNull AppCompatButton roundedButton,
      @NonNull TextView textViewRollOn, @NonNull TextView textViewRoomName,
      @NonNull TextView textViewRoomType, @NonNull TextView textViewXToGo) {
    this.rootView = rootView;
    this.countdownContainerView = countdownContainerView;
    this.imageViewGradient = imageViewGradient;
    this.infoTextContainer = infoTextContainer;
    this.jackpotTextView = jackpotTextView;
    this.layoutRoomsPodInfoContainer = layoutRoomsPodInfoContainer;
    this.linkButtonDualDropTextView = linkButtonDualDropTextView;
    this.roomPodTagContainer = roomPodTagContainer;
    this.roomPodTagImageView = roomPodTagImageView;
    this.roomsPodCardView = roomsPodCardView;
    this.roomsPodContainer = roomsPodContainer;
    this.roomsPodImageView = roomsPodImageView;
    this.roundedButton = roundedButton;
    this.textViewRollOn = textViewRollOn;
    this.textViewRoomName = textViewRoomName;
    this.textViewRoomType = textViewRoomType;
    this.textViewXToGo = textViewXToGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsPodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Usable when no parent is at hand. Because parent is null, the inflater does not apply the
    // layout params declared on the root in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsPodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the view gets the parent's layout params but stays
    // detached, for cases where another component adds it later. With true, it is added at once
    // through addView.
    View root = inflater.inflate(LayoutIds.rooms_pod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsPodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.countdownContainerView;
      // Included layouts are found as plain Views and then bound. If this view is missing, the
      // nested bind is never called.
      View countdownContainerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainerView == null) {
        break missingId;
      }
      // The nested binding is created partway through the sequence. An exception from its bind
      // therefore escapes before any later child of this item is searched.
      RoomsPodCountdownContainerViewBinding binding_countdownContainerView = RoomsPodCountdownContainerViewBinding.bind(countdownContainerView);

      id = ViewIds.imageViewGradient;
      View imageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradient == null) {
        break missingId;
      }

      id = ViewIds.infoTextContainer;
      LinearLayout infoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTextContainer == null) {
        break missingId;
      }

      id = ViewIds.jackpotTextView;
      TextView jackpotTextView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotTextView == null) {
        break missingId;
      }

      id = ViewIds.layoutRoomsPodInfoContainer;
      // The second included layout, handled the same way as the countdown container: found as a
      // View, then wrapped.
      View layoutRoomsPodInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomsPodInfoContainer == null) {
        break missingId;
      }
      RoomsPodInfoContainerBinding binding_layoutRoomsPodInfoContainer = RoomsPodInfoContainerBinding.bind(layoutRoomsPodInfoContainer);

      id = ViewIds.linkButtonDualDropTextView;
      // The generic lookup casts to DualDropTextView. A view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      DualDropTextView linkButtonDualDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkButtonDualDropTextView == null) {
        break missingId;
      }

      id = ViewIds.roomPodTagContainer;
      ConstraintLayout roomPodTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomPodTagContainer == null) {
        break missingId;
      }

      id = ViewIds.roomPodTagImageView;
      ImageView roomPodTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomPodTagImageView == null) {
        break missingId;
      }

      id = ViewIds.roomsPodCardView;
      CardView roomsPodCardView = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodCardView == null) {
        break missingId;
      }

      id = ViewIds.roomsPodContainer;
      ConstraintLayout roomsPodContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodContainer == null) {
        break missingId;
      }

      id = ViewIds.roomsPodImageView;
      ImageView roomsPodImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodImageView == null) {
        break missingId;
      }

      id = ViewIds.roundedButton;
      AppCompatButton roundedButton = ViewBindings.findChildViewById(rootView, id);
      if (roundedButton == null) {
        break missingId;
      }

      id = ViewIds.textViewRollOn;
      TextView textViewRollOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewRollOn == null) {
        break missingId;
      }

      id = ViewIds.textViewRoomName;
      TextView textViewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomName == null) {
        break missingId;
      }

      id = ViewIds.textViewRoomType;
      TextView textViewRoomType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomType == null) {
        break missingId;
      }

      // This is the last lookup. Passing this check means all sixteen children were found, so the
      // constructor call below cannot receive null.
      id = ViewIds.textViewXToGo;
      TextView textViewXToGo = ViewBindings.findChildViewById(rootView, id);
      if (textViewXToGo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (TextView,
      // ImageView, ConstraintLayout), so swapping two of them would still compile but would put
      // views in the wrong fields.
      return new RoomsPodItemBinding((ConstraintLayout) rootView, binding_countdownContainerView,
          imageViewGradient, infoTextContainer, jackpotTextView,
          binding_layoutRoomsPodInfoContainer, linkButtonDualDropTextView, roomPodTagContainer,
          roomPodTagImageView, roomsPodCardView, roomsPodContainer, roomsPodImageView, roundedButton,
          textViewRollOn, textViewRoomName, textViewRoomType, textViewXToGo);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName can
    // itself throw if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
