/*
 * Shows a full-screen notice, placed in the error container, saying the app is limited to certain
 * members and pointing the user to the website. Both messages come from format strings that take
 * the same location-restriction string as their argument. The view background is set through the
 * casino background helper. Pressing back clears the validated flag in the user constants and then
 * returns whatever the base back handling returns.
 */
package app.branevo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.UserCountryLocationRestrictedBinding;

import com.calbeza.component.AppDepComponent;

import app.base.AccessibleFragment;

import app.navigation.FragmentSwitcher;

import app.resources2.StringResources;
import app.resources2.ViewIds;

import casino.splash.CasinoBackgroundHelper;

public final class UserBraneVoFragment extends AccessibleFragment<UserCountryLocationRestrictedBinding> implements FragmentSwitcher {
    public static final Companion Companion = new Companion();
    /**
     * Fragment tag taken from the class's canonical name, which is never null for a top-level
     * class; getShowFragmentTransaction uses it when adding this fragment and Companion exposes it
     * to callers.
     */
    private static final String TAG;

    static {
        String canonicalName = UserBraneVoFragment.class.getCanonicalName();
        TAG = canonicalName;
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        // Custom animations apply only to operations added after this call, so it has to come
        // before replace for the fade to cover that replace.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(ViewIds.errorContainer, this, TAG);
        return ft;
    }

    @Override
    public UserCountryLocationRestrictedBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager attaches the returned root view to
        // the container itself.
        UserCountryLocationRestrictedBinding inflate = UserCountryLocationRestrictedBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public boolean onBackKeyPressed() {
        // Clears the validated flag before the base back handling runs, so the flag is already
        // false whether or not the base consumes the key.
        AppDepComponent.getComponentDep().getUserConstantsInterface().setValidated(false);
        return super.onBackKeyPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAutoLogout(true);
        super.onCreate(savedInstanceState);
        setSystemOrientation(1);
        setRegisterForEvents(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CasinoBackgroundHelper.Companion companion = CasinoBackgroundHelper.Companion;
        Context context = view.getContext();
        ConstraintLayout scrollView = getBinding().scrollView;
        companion.setCasinoBackgroundColor(context, scrollView);
        // This one string is passed as the format argument to both messages, so the unavailable
        // text and the download text name the same thing.
        String string = getResources().getString(StringResources.google_location_restriction);
        String string2 = getResources().getString(StringResources.this_app_is_available_for_template_members_only, string);
        getBinding().textViewUnavailable.setText(string2);
        String string3 = getResources().getString(StringResources.please_visit_our_website_to_download_template, string);
        getBinding().textViewDownload.setText(string3);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return UserBraneVoFragment.TAG;
        }
    }
}
