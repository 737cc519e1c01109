/*
 * Binds the passcode dialog's four views by id into the fragment's public fields and wires both
 * buttons to its click handlers through debouncing listeners. The constructor requires every view
 * to exist in source. unbind reverses all of it by nulling the fields and detaching the listeners,
 * and may run only once.
 */
package com.calbeza.orchestrator.auth.login.passcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.calbeza.orchestrator.auth.ui.views.LoadingButton;

import app.resources.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasscodeSetupDialogFragment_ViewBinding implements Unbinder {
	private PasscodeSetupDialogFragment target;

	private View nextButtonView;
	private View cancelButtonView;

	public PasscodeSetupDialogFragment_ViewBinding(final PasscodeSetupDialogFragment target, View source) {
		this.target = target;

		target.textLabel = Utils.findRequiredViewAsType(source, ViewIds.txtView_header, "field 'textLabel'", TextView.class);
		View view;
		// One lookup serves both the field and the click handler, so the view is cast to
		// LoadingButton and kept for unbind.
		view = Utils.findRequiredView(source, ViewIds.btnPositive, "field 'nextButton' and method 'onClickNextButton'");
		target.nextButton = Utils.castView(view, ViewIds.btnPositive, "field 'nextButton'", LoadingButton.class);
		nextButtonView = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
		// onClickNextButton twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickNextButton();
			}
		});

		view = Utils.findRequiredView(source, ViewIds.btnNegative, "field 'cancelButton' and method 'onClickCancelButton'");
		target.cancelButton = Utils.castView(view, ViewIds.btnNegative, "field 'cancelButton'", Button.class);
		cancelButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickCancelButton();
			}
		});

		target.subTextLabel = Utils.findRequiredViewAsType(source, ViewIds.txtView_txt, "field 'subTextLabel'", TextView.class);
	}

	@Override
	public void unbind() {
		PasscodeSetupDialogFragment target = this.target;
		// A null target means unbind already ran, so a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.textLabel = null;
		target.nextButton = null;
		target.cancelButton = null;
		target.subTextLabel = null;

		nextButtonView.setOnClickListener(null);
		nextButtonView = null;
		cancelButtonView.setOnClickListener(null);
		cancelButtonView = null;
	}
}
