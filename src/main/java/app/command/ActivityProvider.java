/*
 * Supplies an Android Activity to callers that need one.
 */
package app.command;

import android.app.Activity;

public interface ActivityProvider {
	Activity getActivity();
}
