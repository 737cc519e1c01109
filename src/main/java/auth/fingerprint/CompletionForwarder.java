package auth.fingerprint;

import app.authentication.Authentication;
import app.callback.CompletionListener;
import app.passcode.PasscodeAuthenticator;

/**
 * CompletionListener that forwards its event to either:
 * 	- FingerprintAuthManager.notifyComplete(callback, success) for kind 0
 * 	- PasscodeAuthenticator.completePasscodeEnable(callback, success) for any other kind
 */
public final class CompletionForwarder implements CompletionListener {
	/**
	 * Only 0 is matched; every other value, including negatives, routes to the passcode path.
	 */
	public final int kind;
	public final Authentication.BooleanCallback callback;

	public CompletionForwarder(Authentication.BooleanCallback callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	/**
	 * The callback is passed on unchanged, so null handling is left to the target method.
	 */
	@Override
	public final void onComplete(boolean success) {
		switch (kind) {
			case 0:
				FingerprintAuthManager.notifyComplete(this.callback, success);
				return;
			default:
				PasscodeAuthenticator.completePasscodeEnable(this.callback, success);
				return;
		}
	}
}
