/*
 * Fragment that shows a holding message in the main container with fade animations. On view
 * creation it paints the casino background, shows optional text passed under the details argument,
 * and moves accessibility focus to that text. Pressing back marks the authentication provider as
 * not validated before the default back handling runs. onResume does nothing on the first resume,
 * and on every later resume it asks the navigator to show the splash screen.
 */
package casino.holdingpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.base.AccessibleFragment;
import app.navigation.FragmentSwitcher;
import app.navigation.MainNavigator;
import app.resources2.AnimIds;
import app.resources2.ViewIds;
import app.ui.binding.HoldingPageBinding;

import casino.splash.CasinoBackgroundHelper;

import com.calbeza.component.AppDepComponent;

public final class HoldingPageFragment extends AccessibleFragment<HoldingPageBinding> implements FragmentSwitcher {
  /**
   * Argument key for text that replaces the layout's default message; onViewCreated reads the same
   * literal.
   */
  public static final String HOLDING_PAGE_DETAILS = "details";
  
  public static final Companion Companion = new Companion();
  
  private static final String TAG;
  
  private boolean alreadyStarted;
  
  static {
    // getCanonicalName returns null for local or anonymous classes; the empty-string fallback
    // keeps TAG non-null.
    String canonicalName = HoldingPageFragment.class.getCanonicalName();
    String tag = canonicalName;
    if (canonicalName == null)
      tag = ""; 
    TAG = tag;
  }
  
  @Override
  public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
    ft.setCustomAnimations(AnimIds.fade_in, AnimIds.fade_out);
    // Replacing rather than adding removes whatever fragment is in mainContainer, and the tag lets
    // the fragment be found later through Companion.getTAG.
    ft.replace(ViewIds.mainContainer, this, TAG);
    return ft;
  }
  
  @Override
  public HoldingPageBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
    HoldingPageBinding holdingPageBinding = HoldingPageBinding.inflate(inflater, container, false);
    return holdingPageBinding;
  }
  
  @Override
  public boolean onBackKeyPressed() {
    // Validation is cleared before the base class decides what back does, so leaving this page
    // always requires revalidation.
    AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().setValidated(false);
    return super.onBackKeyPressed();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    setAutoLogout(true);
    super.onCreate(savedInstanceState);
    // A non-null saved state means Android re-created the fragment, and cached events from before
    // are discarded.
    if (savedInstanceState != null)
      AppDepComponent.getComponentDep().getEventCacheInterface().clearAllEvents(); 
    if (AppDepComponent.getComponentDep().getUtilityInterface().isPhoneDevice())
      setSystemOrientation(1); 
    setRegisterForEvents(false);
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // For example, the first resume after creation finds the flag false and only sets it; after
    // the user leaves and returns, the flag is true and the splash screen is shown. The flag is
    // not saved, so a re-created fragment starts again at false.
    if (this.alreadyStarted) {
      MainNavigator mainNavigator = getPresentationLayer();
      if (mainNavigator != null)
        mainNavigator.showSplashScreen(); 
    } 
    this.alreadyStarted = true;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    HoldingPageBinding holdingPageBinding = (HoldingPageBinding)getBinding();
    CasinoBackgroundHelper.Companion companion = CasinoBackgroundHelper.Companion;
    Context context = view.getContext();
    ConstraintLayout constraintLayout = holdingPageBinding.scrollView;
    companion.setCasinoBackgroundColor(context, constraintLayout);
    Bundle arguments = getArguments();
    // With no arguments or no details string, the text view keeps its layout text.
    if (arguments != null) {
      String details = arguments.getString("details");
      if (details != null)
        holdingPageBinding.textViewUnavailable.setText(details); 
    } 
    // 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED.
    holdingPageBinding.textViewUnavailable.sendAccessibilityEvent(32768);
  }
  
  public static final class Companion {
    private Companion() {}
    
    public final String getTAG() {
      return HoldingPageFragment.TAG;
    }
  }
}
