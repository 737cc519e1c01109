/*
 * Animator listener that makes the bound passcode dialog's message text visible when an animation
 * ends; the dialog's error fade-in uses it so the message appears once the fade finishes.
 */
package com.calbeza.component.components.login.passcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.binding.PasscodeSetupDialogBinding;

public final class MessageRevealListener extends AnimatorListenerAdapter {
    public final PasscodeSetupDialogBinding binding;

    public MessageRevealListener(PasscodeSetupDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        binding.textViewMessage.setVisibility(View.VISIBLE);
    }
}
