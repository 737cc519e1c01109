package app.transitions;

import androidx.fragment.app.FragmentTransaction;

/**
 * The transition a home-screen child page is shown with.
 */
public final class FragmentTransitions {
    public static final int DEFAULT = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
    public static final int showTransition = DEFAULT;

    private FragmentTransitions() {
    }
}
