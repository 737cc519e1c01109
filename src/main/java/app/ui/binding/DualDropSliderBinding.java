/*
 * Binds the dual-drop slider view holder layout, whose RelativeLayout root holds several included
 * sub-layouts. For each include, bind finds the child view by id and passes it to that
 * sub-layout's own binding type, so the result nests bindings rather than raw views. The community
 * and weekly pods share one binding type but are built from two separate views. The slider row is
 * optional and may be null in the result. Every other child must exist, or binding stops with a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DualDropSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DualDropJackpotBinding communityJackpotPod;

  @NonNull
  public final DualdropJackpotTicketsBinding communityJackpotTicketsPod;

  @NonNull
  public final DualDropJackpotClubBinding dualDropJackpotClub;

  @NonNull
  public final LinearLayout linearLayoutJackpotSlider;

  /**
   * This field is nullable because the slider row is looked up without a required check, so
   * callers must null-check it before use.
   */
  @Nullable
  public final MelneVelSliderBinding sliderRowContainer;

  @NonNull
  public final DualDropJackpotBinding weeklyJackpotPod;

  @NonNull
  public final DualdropJackpotTicketsBinding weeklyJackpotTicketsPod;

  private DualDropSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull DualDropJackpotBinding communityJackpotPod,
      @NonNull DualdropJackpotTicketsBinding communityJackpotTicketsPod,
      @NonNull DualDropJackpotClubBinding dualDropJackpotClub,
      @NonNull LinearLayout linearLayoutJackpotSlider,
      @Nullable MelneVelSliderBinding sliderRowContainer,
      @NonNull DualDropJackpotBinding weeklyJackpotPod,
      @NonNull DualdropJackpotTicketsBinding weeklyJackpotTicketsPod) {
    this.rootView = rootView;
    this.communityJackpotPod = communityJackpotPod;
    this.communityJackpotTicketsPod = communityJackpotTicketsPod;
    this.dualDropJackpotClub = dualDropJackpotClub;
    this.linearLayoutJackpotSlider = linearLayoutJackpotSlider;
    this.sliderRowContainer = sliderRowContainer;
    this.weeklyJackpotPod = weeklyJackpotPod;
    this.weeklyJackpotTicketsPod = weeklyJackpotTicketsPod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualDropSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualDropSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.dualdrop_slider_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualDropSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each required step sets id before its lookup, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = ViewIds.communityJackpotPod;
      View communityJackpotPod = ViewBindings.findChildViewById(rootView, id);
      if (communityJackpotPod == null) {
        break missingId;
      }
      // Each sub-binding is built as soon as its view is found, so its own bind runs before the
      // later children of this layout are checked.
      DualDropJackpotBinding communityJackpotPodBinding = DualDropJackpotBinding.bind(communityJackpotPod);

      id = ViewIds.communityJackpotTicketsPod;
      View communityJackpotTicketsPod = ViewBindings.findChildViewById(rootView, id);
      if (communityJackpotTicketsPod == null) {
        break missingId;
      }
      DualdropJackpotTicketsBinding communityJackpotTicketsPodBinding = DualdropJackpotTicketsBinding.bind(communityJackpotTicketsPod);

      id = ViewIds.dualDrop_jackpot_club;
      View dualDropJackpotClub = ViewBindings.findChildViewById(rootView, id);
      if (dualDropJackpotClub == null) {
        break missingId;
      }
      DualDropJackpotClubBinding dualDropJackpotClubBinding = DualDropJackpotClubBinding.bind(dualDropJackpotClub);

      id = ViewIds.linearLayoutJackpotSlider;
      LinearLayout linearLayoutJackpotSlider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJackpotSlider == null) {
        break missingId;
      }

      // Optional child: bound only when present in this layout variant
      View sliderRowContainer = ViewBindings.findChildViewById(rootView, ViewIds.sliderRowContainer);
      // id is not reassigned for this lookup, and no break follows it, so a missing slider row can
      // never reach the error below. The next required step sets id again before searching.
      MelneVelSliderBinding sliderRowContainerBinding = sliderRowContainer != null ? MelneVelSliderBinding.bind(sliderRowContainer) : null;

      id = ViewIds.weeklyJackpotPod;
      View weeklyJackpotPod = ViewBindings.findChildViewById(rootView, id);
      if (weeklyJackpotPod == null) {
        break missingId;
      }
      // The weekly pod gets its own instance of the same binding type used for the community pod,
      // bound to a different view.
      DualDropJackpotBinding weeklyJackpotPodBinding = DualDropJackpotBinding.bind(weeklyJackpotPod);

      id = ViewIds.weeklyJackpotTicketsPod;
      View weeklyJackpotTicketsPod = ViewBindings.findChildViewById(rootView, id);
      if (weeklyJackpotTicketsPod == null) {
        break missingId;
      }
      DualdropJackpotTicketsBinding weeklyJackpotTicketsPodBinding = DualdropJackpotTicketsBinding.bind(weeklyJackpotTicketsPod);

      // The root cast to RelativeLayout runs last, after every lookup, so any other root type
      // throws ClassCastException here.
      return new DualDropSliderBinding((RelativeLayout) rootView, communityJackpotPodBinding,
          communityJackpotTicketsPodBinding, dualDropJackpotClubBinding,
          linearLayoutJackpotSlider, sliderRowContainerBinding, weeklyJackpotPodBinding,
          weeklyJackpotTicketsPodBinding);
    }
    // Example: if only the weekly tickets pod is absent, the earlier pods are already bound and id
    // equals ViewIds.weeklyJackpotTicketsPod. The message then carries that id's resource name,
    // and the partially built sub-bindings are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
