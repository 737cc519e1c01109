package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.logging.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;

import app.base.BaseDialogFragment;
import app.base.BaseFragment;

import app.dialog.AppDialogFragment;

import app.navigation.FragmentSwitcher;
import app.navigation.PreloadFragmentSwitcher;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadingFragmentNavigator implements FragmentNavigator {
  @Override
  public void displayPreloadedFragment(PreloadFragmentSwitcher preloadableFragment,
      FragmentManager fragmentManager) {
    Intrinsics.checkNotNullParameter(preloadableFragment, "preloadableFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    // Arguments are read from the preloaded fragment before it is replaced, so the fresh instance
    // gets the same arguments.
    Bundle arguments = ((BaseFragment) preloadableFragment).getArguments();
    Fragment fragment = (Fragment) preloadableFragment;
    PreloadFragmentSwitcher transferredFragment;
    // Both variables hold the fresh instance returned by transferState, not the preloaded one,
    // despite the name originalFragment.
    PreloadFragmentSwitcher originalFragment = transferredFragment = (PreloadFragmentSwitcher) transferState(fragmentManager, fragment);

    ((BaseFragment) transferredFragment).setArguments(arguments);
    // This transaction targets the old preloaded instance and is run before the fresh instance's
    // show transaction is built.
    BackStackRecord transaction = new BackStackRecord(fragmentManager);
    transaction.h(fragment);
    transaction.e();

    FragmentTransaction showPreloadedFragmentTransaction = originalFragment.getShowPreloadedFragmentTransaction(
        new BackStackRecord(fragmentManager));

    Intrinsics.checkNotNullExpressionValue(showPreloadedFragmentTransaction,
        "newInstance.getShowPrelo\u2026n(displayGameTransaction)");

    showPreloadedFragmentTransaction.d();
  }

  @Override
  public void preloadFragment(PreloadFragmentSwitcher preloadableFragment,
      FragmentManager fragmentManager, Bundle bundle) {
    Intrinsics.checkNotNullParameter(preloadableFragment, "preloadableFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    ((BaseFragment) preloadableFragment).setArguments(bundle);

    FragmentTransaction preloadFragmentTransaction = preloadableFragment.getPreloadFragmentTransaction(
        new BackStackRecord(fragmentManager));

    Intrinsics.checkNotNullExpressionValue(preloadFragmentTransaction,
        "preloadableFragment.getP\u2026tTransaction(transaction)");

    preloadFragmentTransaction.d();
  }

  @Override
  public void removeFragmentByTag(
      String fragmentTag,
      FragmentManager fragmentManager,
      boolean commitImmediately
  ) {
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    Fragment fragment = fragmentManager.J(fragmentTag);

    // A missing tag means nothing is done. A found fragment must implement FragmentSwitcher, or
    // the cast throws outside the catch.
    if (fragment != null) {
      try {
        FragmentTransaction removeFragmentTransaction = ((FragmentSwitcher) fragment).getRemoveFragmentTransaction(
            new BackStackRecord(fragmentManager));

        removeFragmentTransaction.h(fragment);

        if (commitImmediately) {
          removeFragmentTransaction.e();
        } else {
          removeFragmentTransaction.d();
        }
      } catch (IllegalStateException e) {
        // Only IllegalStateException is logged and swallowed; other exceptions propagate.
        logFragmentRemovalFailure(fragmentTag, e);
      }
    }
  }

  @Override
  public void showFragment(FragmentSwitcher fragment,FragmentManager fragmentManager,Bundle bundle){
    Fragment existingFragment;

    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    // Shown fragments are looked up by canonical class name, the same default tag findFragment
    // falls back to.
    existingFragment = fragmentManager.J(fragment.getClass().getCanonicalName());

    // A fragment still being removed counts as absent, so a new one is shown. Otherwise the
    // existing instance receives the bundle and the passed instance is not used.
    if(existingFragment == null || existingFragment.isRemoving()){
      ((BaseFragment) fragment).setArguments(bundle);

      FragmentTransaction showFragmentTransaction =
          fragment.getShowFragmentTransaction(new BackStackRecord(fragmentManager));

      showFragmentTransaction.p = true;
      showFragmentTransaction.d();
    }else{
      ((FragmentSwitcher) existingFragment).handleArgumentsUpdated(bundle);
    }
  }

  /**
   * The parameter called message carries the fragment tag, logged under the className extra.
   */
  private final void logFragmentRemovalFailure(String message,Throwable throwable){
    AppDep.Companion.getDep()
        .getLogger()
        .log(
            LogLevel.WARN,
            "Unable to remove fragment",
            throwable,
            Logger.createExtraParam(
                Logger.ExtraParam.className,
                message
            )
        );
  }

  // Creates a fresh instance of the fragment's class that starts from the fragment's saved state.
  private final Fragment transferState(FragmentManager fragmentManager, Fragment fragment) {
    try {
      Fragment.SavedState savedState = fragmentManager.k0(fragment);

      // newInstance needs a public no-argument constructor; any failure is rethrown unchanged,
      // unchecked.
      Fragment newFragment = (Fragment) fragment.getClass().newInstance();

      // The saved state is set before the fresh instance is added anywhere, as
      // setInitialSavedState requires.
      newFragment.setInitialSavedState(savedState);

      return newFragment;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public FragmentSwitcher findFragment(
          Class<? extends FragmentSwitcher> fragmentClass,
          FragmentManager fragmentManager,
          String tag
  ) {
    Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    // A null tag falls back to the canonical class name; nothing found yields null.
    return (FragmentSwitcher)fragmentManager.J(tag == null ? fragmentClass.getCanonicalName() : tag);
  }

  @Override
  public void showDialogFragment(
      BaseDialogFragment<?> dialogFragment,
      FragmentManager fragmentManager,
      String tag,
      Bundle bundle
  ) {
    Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    if (tag == null) {
      tag = dialogFragment.getClass().getCanonicalName();
    }

    // The dialog is shown only if no fragment holds the tag, so repeat calls are ignored and their
    // bundle discarded.
    if (fragmentManager.J(tag) == null) {
      dialogFragment.setArguments(bundle);
      dialogFragment.show(fragmentManager, tag);
    }
  }

  @Override
  public void showDialogFragment(
      AppDialogFragment dialogFragment,
      FragmentManager fragmentManager,
      String tag,
      Bundle bundle
  ) {
    Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    if (tag == null) {
      tag = dialogFragment.getClass().getCanonicalName();
    }

    // Same rule as the BaseDialogFragment overload.
    if (fragmentManager.J(tag) == null) {
      dialogFragment.setArguments(bundle);
      dialogFragment.show(fragmentManager, tag);
    }
  }

  // Throws any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so checked throwables pass undeclared.
    // It never returns; the return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
