/*
 * Binds a layout holding a jackpot text, two Flow helpers, a details group and a play button into
 * one object with a field for each view. Callers get the object from inflate, which builds the
 * views, or from bind on an existing tree. bind searches for the five children in declaration
 * order and stops at the first one missing. Because it then throws, it reports at most one missing
 * id, even when several are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the casino_viewpager_melnevel_details layout.
 *
 */
public final class CasinoMelnevelDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView casinoPodJackpot;

  @NonNull
  public final Flow featuresContainerFlow;

  @NonNull
  public final ConstraintLayout melnevelDetailsGroup;

  @NonNull
  public final Flow infoContainerFlow;

  @NonNull
  public final AppCompatButton playButton;

  private CasinoMelnevelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView casinoPodJackpot, @NonNull Flow featuresContainerFlow,
      @NonNull ConstraintLayout melnevelDetailsGroup, @NonNull Flow infoContainerFlow,
      @NonNull AppCompatButton playButton) {
    this.rootView = rootView;
    this.casinoPodJackpot = casinoPodJackpot;
    this.featuresContainerFlow = featuresContainerFlow;
    this.melnevelDetailsGroup = melnevelDetailsGroup;
    this.infoContainerFlow = infoContainerFlow;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoMelnevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoMelnevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_viewpager_melnevel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoMelnevelDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.casinoPodJackpot;
      // findChildViewById is generic, so the result is cast to the declared type. A view with this
      // id but a different class throws ClassCastException here rather than taking the break.
      TextView casinoPodJackpot = ViewBindings.findChildViewById(rootView, id);
      if (casinoPodJackpot == null) {
        break missingId;
      }

      id = ViewIds.featuresContainerFlow;
      Flow featuresContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.melnevelDetailsGroup;
      ConstraintLayout melnevelDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (melnevelDetailsGroup == null) {
        break missingId;
      }

      id = ViewIds.infoContainerFlow;
      Flow infoContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.playButton;
      AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root is cast too and must be a ConstraintLayout. melnevelDetailsGroup, though of the
      // same type, is a separate view found among the descendants by id.
      return new CasinoMelnevelDetailsBinding((ConstraintLayout) rootView, casinoPodJackpot,
          featuresContainerFlow, melnevelDetailsGroup, infoContainerFlow, playButton);
    }
    // This line is reached only through a break. id then holds the last id assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
