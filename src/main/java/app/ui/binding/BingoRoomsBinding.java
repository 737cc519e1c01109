/*
 * Turns the bingo rooms layout into a typed holder for its header and its room list. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child in order,
 * wraps the header in its own binding, and builds an instance only when every child is found.
 * Otherwise it throws, so no instance ever has an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the bingo_rooms_container layout.
 *
 */
public final class BingoRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BingoRoomsHeaderBinding playBingoHeader;

  @NonNull
  public final RecyclerView roomsPodRecyclerView;

  private BingoRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BingoRoomsHeaderBinding playBingoHeader,
      @NonNull RecyclerView roomsPodRecyclerView) {
    this.rootView = rootView;
    this.playBingoHeader = playBingoHeader;
    this.roomsPodRecyclerView = roomsPodRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingoRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater can use parent for layout params without
    // adding the view. The add below runs only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.bingo_rooms_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoRoomsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, a found header with no list leaves ViewIds.roomsPodRecyclerView in id for the
    // message below.
    missingId: {
      id = ViewIds.playBingoHeader;
      View playBingoHeader = ViewBindings.findChildViewById(rootView, id);
      if (playBingoHeader == null) {
        break missingId;
      }
      BingoRoomsHeaderBinding binding_playBingoHeader = BingoRoomsHeaderBinding.bind(playBingoHeader);

      id = ViewIds.roomsPodRecyclerView;
      RecyclerView roomsPodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodRecyclerView == null) {
        break missingId;
      }

      return new BingoRoomsBinding((ConstraintLayout) rootView, binding_playBingoHeader, roomsPodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
