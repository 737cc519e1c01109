/*
 * Binds the splash screen fragment to its inflated layout and releases that binding again. The
 * constructor looks up seven views under the `source` view and stores them in the fragment's
 * fields. It then fetches the settings button, stores it and gives it a debounced click handler
 * that calls `onClickSettings`. Last, it copies five integer animation timings from resources into
 * the fragment. `unbind` reverses the view part of this once: it nulls the view fields and removes
 * the click listener.
 */
package com.calbeza.component.components.splash_screen;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources2.IntegerRes;
import app.resources2.ViewIds;

public class SplashScreenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by `unbind`, which is how a second `unbind` call
   * is detected.
   */
  private SplashScreenFragment target;

  /**
   * Kept apart from `target.buttonSettings` because `unbind` clears the fragment field before it
   * removes the listener, and it still needs this reference to do so.
   */
  private View buttonSettingsView;

  public SplashScreenFragment_ViewBinding(final SplashScreenFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from `source` or the view has a
    // different type. A layout change therefore shows up here, not later as a null field.
    target.rootView = Utils.findRequiredViewAsType(source, ViewIds.scrollView, "field 'rootView'", ConstraintLayout.class);
    target.logosGroup = Utils.findRequiredViewAsType(source, ViewIds.viewGroupLogos, "field 'logosGroup'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, ViewIds.imageViewBet365Logo, "field 'imageView'", ImageView.class);
    target.messageGroup = Utils.findRequiredViewAsType(source, ViewIds.viewGroup_messages, "field 'messageGroup'", LinearLayout.class);
    target.switcher = Utils.findRequiredViewAsType(source, ViewIds.image_switcher, "field 'switcher'", ImageSwitcher.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, ViewIds.progressBarSpinner, "field 'progressSpinner'", ProgressBar.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, ViewIds.text_switcher, "field 'textSwitcher'", TextSwitcher.class);
    // The button is fetched untyped first so that one reference can both be cast into the field
    // and carry the click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, ViewIds.button_settings, "field 'buttonSettings' and method 'onClickSettings'");
    target.buttonSettings = Utils.castView(view, ViewIds.button_settings, "field 'buttonSettings'", Button.class);
    buttonSettingsView = view;
    // Debounced, so a fast burst of taps does not call `onClickSettings` repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSettings();
      }
    });
    // Timings are read from the source view's context, so they follow that context's resource
    // configuration. `unbind` does not reset them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.FADE_IN_START_OFFSET = res.getInteger(IntegerRes.image_fade_in_anim_startOffset);
    target.FADE_IN_ANIM_CURATION = res.getInteger(IntegerRes.image_fade_in_anim_duration);
    target.FADE_OUT_ANIM_CURATION = res.getInteger(IntegerRes.image_fade_out_anim_duration);
    target.SPLASH_TEXT_ANIM_START_OFFSET = res.getInteger(IntegerRes.splash_text_anim_startOffset);
    target.SPLASH_TEXT_ANIM_DURATION = res.getInteger(IntegerRes.splash_text_anim_duration);
  }

  @Override
  public void unbind() {
    SplashScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later `unbind` hits the guard above.
    this.target = null;

    target.rootView = null;
    target.logosGroup = null;
    target.imageView = null;
    target.messageGroup = null;
    target.switcher = null;
    target.progressSpinner = null;
    target.textSwitcher = null;
    target.buttonSettings = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    buttonSettingsView.setOnClickListener(null);
    buttonSettingsView = null;
  }
}
