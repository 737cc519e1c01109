/*
 * Shows a session header with two regulatory links, one to the gambling authority and one to
 * responsible gambling information. onViewCreated attaches a RegulatoryLinkClickListener to each
 * link, with target 0 for the authority link and 1 for the responsible gambling link. The listener
 * calls back through the public static click methods. The authority URL is the link of the first
 * entry in the content provider's regulatory header list. The responsible gambling URL comes from
 * the session header provider. Either URL is opened only when it is present.
 */
package app.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SessionHeaderDkBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.session_header.RegulatoryHeader;

import java.util.List;

public final class RegulatoryHeaderFragment extends SessionHeaderFragment2 {
    public static final Companion Companion = new Companion();
    private static final String TAG;

    static {
        String canonicalName = RegulatoryHeaderFragment.class.getCanonicalName();
        // Falls back to an empty string so TAG is never null.
        TAG = canonicalName == null ? "" : canonicalName;
    }

    /**
     * Static entry used by RegulatoryLinkClickListener for target 0; the clicked view is passed
     * along but not used.
     */
    public static void onGamblingAuthorityClick(RegulatoryHeaderFragment regulatoryHeaderFragment, View view) {
        launchGamblingAuthorityUrl(regulatoryHeaderFragment, view);
    }

    /**
     * Static entry for every non-zero listener target; the view argument is not used.
     */
    public static void onResponsibleGamblingClick(RegulatoryHeaderFragment regulatoryHeaderFragment, View view) {
        launchResponsibleGamblingUrl(regulatoryHeaderFragment, view);
    }

    private final void listen() {
        SessionHeaderDkBinding binding = (SessionHeaderDkBinding) getBinding();
        // The integer codes here must match the switch in RegulatoryLinkClickListener: 0 opens the
        // authority link, and any other value opens the responsible gambling link.
        binding.gamblingAuthorityLink.setOnClickListener(new RegulatoryLinkClickListener(this, 0));
        binding.rgLink.setOnClickListener(new RegulatoryLinkClickListener(this, 1));
    }

    /**
     * Uses only the first regulatory header's link. A null or empty list, a null first entry or a
     * null link means nothing opens.
     */
    private static final void launchGamblingAuthorityUrl(RegulatoryHeaderFragment regulatoryHeaderFragment, View view) {
        List<RegulatoryHeader> regulatoryHeaderList = AppDepComponent.getComponentDep().getContentProviderInterface().getRegulatoryHeaderList();
        if (regulatoryHeaderList != null && !regulatoryHeaderList.isEmpty()) {
            RegulatoryHeader regulatoryHeader = regulatoryHeaderList.get(0);
            if (regulatoryHeader != null) {
                String link = regulatoryHeader.getLink();
                if (link != null) {
                    regulatoryHeaderFragment.launchUrl(link);
                }
            }
        }
    }

    private static final void launchResponsibleGamblingUrl(RegulatoryHeaderFragment regulatoryHeaderFragment, View view) {
        // The URL is read at click time, not when the view is set up, so it reflects the
        // provider's current value; a null URL makes the click do nothing.
        String responsibleGamblingURL = AppDepComponent.getComponentDep().getSessionHeaderProvider().getResponsibleGamblingURL();
        if (responsibleGamblingURL != null) {
            regulatoryHeaderFragment.launchUrl(responsibleGamblingURL);
        }
    }

    @Override
    public int getInjectLayout() {
        return 0;
    }

    @Override
    public ViewBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        // listen casts getBinding to SessionHeaderDkBinding, so this method must keep returning
        // that binding type.
        SessionHeaderDkBinding inflate = SessionHeaderDkBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listen();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return RegulatoryHeaderFragment.TAG;
        }
    }
}
