/*
 * Binds the version update screen: an update button, a progress bar, a message text, a logos frame
 * and four guidelines, all under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks the children up in a fixed order and raises a NullPointerException naming the first
 * id that is absent. The root is also exposed as scrollView, so that field and getRoot return the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VersionUpdateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton buttonUpdateNow;

  public final Guideline guidelineCenterVertical;

  public final Guideline guidelineLogos;

  public final Guideline guidelineMessageEnd;

  public final Guideline guidelineMessageStart;

  public final ProgressBar progressBar;

  /**
   * Filled from the root by a cast in bind, not by an id lookup.
   */
  public final ConstraintLayout scrollView;

  public final TextView textViewNewVersion;

  public final FrameLayout viewGroupLogos;

  private VersionUpdateBinding(ConstraintLayout rootView, AppCompatButton buttonUpdateNow,
      Guideline guidelineCenterVertical, Guideline guidelineLogos,
      Guideline guidelineMessageEnd, Guideline guidelineMessageStart, ProgressBar progressBar,
      ConstraintLayout scrollView, TextView textViewNewVersion, FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.buttonUpdateNow = buttonUpdateNow;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLogos = guidelineLogos;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textViewNewVersion = textViewNewVersion;
    this.viewGroupLogos = viewGroupLogos;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VersionUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent with attach false, so parent only shapes layout parameters;
   * addView then attaches the view when attachToParent is true, which requires parent to be
   * non-null.
   */
  public static VersionUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VersionUpdateBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Eight lookups run in order, starting with buttonUpdateNow and ending with viewGroupLogos;
    // once one returns null, no later view is looked up.
    missingId: {
      id = ViewIds.buttonUpdateNow;
      AppCompatButton buttonUpdateNow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateNow == null) {
        break missingId;
      }

      id = ViewIds.guidelineCenterVertical;
      Guideline guidelineCenterVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = ViewIds.guidelineLogos;
      Guideline guidelineLogos = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_end;
      Guideline guidelineMessageEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_start;
      Guideline guidelineMessageStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens after six successful lookups and before the last two, so a root that
      // is not a ConstraintLayout throws ClassCastException here, ahead of any check of
      // textViewNewVersion or viewGroupLogos.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.textViewNewVersion;
      TextView textViewNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNewVersion == null) {
        break missingId;
      }

      // Example: with progressBar present but viewGroupLogos missing, id ends as
      // ViewIds.viewGroupLogos and the message names that resource.
      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded, so every public field is non-null.
      return new VersionUpdateBinding((ConstraintLayout) rootView, buttonUpdateNow,
          guidelineCenterVertical, guidelineLogos, guidelineMessageEnd, guidelineMessageStart,
          progressBar, scrollView, textViewNewVersion, viewGroupLogos);
    }
    // getResourceName resolves the int id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
