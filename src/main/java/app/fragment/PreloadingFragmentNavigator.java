/*
 * Navigates between fragments in a FragmentManager: it shows, preloads, finds and removes
 * fragments, and shows dialogs. Lookups use a tag that defaults to the class's canonical name, so
 * by default one instance per class is found. Each fragment builds its own transaction through
 * FragmentSwitcher or PreloadFragmentSwitcher hooks, which are handed a fresh transaction, and
 * this class commits the result. A preloaded fragment is later displayed by copying its saved
 * state into a fresh instance of its class, removing the old one synchronously, then committing
 * the new instance's show transaction. Removal that fails with IllegalStateException is logged as
 * a warning instead of thrown.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;

import app.base.BaseDialogFragment;
import app.base.BaseFragment;

import app.navigation.FragmentSwitcher;
import app.navigation.PreloadFragmentSwitcher;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadingFragmentNavigator implements FragmentNavigator {
  @Override
  public void displayPreloadedFragment(PreloadFragmentSwitcher preloadableFragment,
      FragmentManager fragmentManager) {
    Intrinsics.checkNotNullParameter(preloadableFragment, "preloadableFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    // The arguments are read before the state transfer because the new instance starts without
    // them; they are copied onto it below.
    Bundle arguments = ((BaseFragment) preloadableFragment).getArguments();
    Fragment fragment = (Fragment) preloadableFragment;
    PreloadFragmentSwitcher transferredFragment;
    // Both locals refer to the new instance, which is built from the old fragment's saved state.
    PreloadFragmentSwitcher originalFragment = transferredFragment = (PreloadFragmentSwitcher) transferState(fragmentManager, fragment);

    ((BaseFragment) transferredFragment).setArguments(arguments);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.remove(fragment);
    // commitNow removes the old fragment synchronously, so it is gone before the new instance's
    // show transaction is built.
    transaction.commitNow();

    FragmentTransaction showPreloadedFragmentTransaction = originalFragment.getShowPreloadedFragmentTransaction(
        fragmentManager.beginTransaction());

    Intrinsics.checkNotNullExpressionValue(showPreloadedFragmentTransaction,
        "newInstance.getShowPrelo\u2026n(displayGameTransaction)");

    // commit only schedules the transaction, so the fragment appears on a later main-thread pass.
    showPreloadedFragmentTransaction.commit();
  }

  @Override
  public void preloadFragment(PreloadFragmentSwitcher preloadableFragment,
      FragmentManager fragmentManager, Bundle bundle) {
    Intrinsics.checkNotNullParameter(preloadableFragment, "preloadableFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    ((BaseFragment) preloadableFragment).setArguments(bundle);

    // The arguments are set before this transaction is committed, so the fragment already has the
    // bundle, possibly null, when it is created.
    FragmentTransaction preloadFragmentTransaction = preloadableFragment.getPreloadFragmentTransaction(
        fragmentManager.beginTransaction());

    Intrinsics.checkNotNullExpressionValue(preloadFragmentTransaction,
        "preloadableFragment.getP\u2026tTransaction(transaction)");

    preloadFragmentTransaction.commit();
  }

  @Override
  public void removeFragmentByTag(
      String fragmentTag,
      FragmentManager fragmentManager,
      boolean commitImmediately
  ) {
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

    if (fragment != null) {
      try {
        // Precondition: any fragment under this tag implements FragmentSwitcher, because the cast
        // is not guarded.
        FragmentTransaction removeFragmentTransaction = ((FragmentSwitcher) fragment).getRemoveFragmentTransaction(
            fragmentManager.beginTransaction());

        // remove is appended after the hook, so the hook only adds extra steps to the same
        // transaction.
        removeFragmentTransaction.remove(fragment);

        // commitNow applies the change at once and commit schedules it; either can throw
        // IllegalStateException, for example after the manager has saved its state.
        if (commitImmediately) {
          removeFragmentTransaction.commitNow();
        } else {
          removeFragmentTransaction.commit();
        }
      } catch (IllegalStateException e) {
        // The tag is logged as the className extra parameter.
        logFragmentRemovalFailure(fragmentTag, e);
      }
    }
  }

  @Override
  public void showFragment(FragmentSwitcher fragment,FragmentManager fragmentManager,Bundle bundle){
    Fragment existingFragment;

    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    existingFragment = fragmentManager.findFragmentByTag(fragment.getClass().getCanonicalName());

    // A new fragment is shown only if none has this tag or the existing one is being removed;
    // otherwise the existing instance gets the bundle and the passed fragment is left unused.
    if(existingFragment == null || existingFragment.isRemoving()){
      ((BaseFragment) fragment).setArguments(bundle);

      FragmentTransaction showFragmentTransaction =
          fragment.getShowFragmentTransaction(fragmentManager.beginTransaction());

      // Allowing reordering lets the manager optimize the operations of transactions that run
      // together.
      showFragmentTransaction.setReorderingAllowed(true);
      showFragmentTransaction.commit();
    }else{
      ((FragmentSwitcher) existingFragment).handleArgumentsUpdated(bundle);
    }
  }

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
      Fragment.SavedState savedState = fragmentManager.saveFragmentInstanceState(fragment);

      // newInstance needs a public no-argument constructor; any failure is rethrown unchecked.
      Fragment newFragment = (Fragment) fragment.getClass().newInstance();

      newFragment.setInitialSavedState(savedState);

      return newFragment;
    } catch (Throwable throwable) {
      // rethrow always throws; the throw statement only satisfies the compiler.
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

    // A null tag falls back to the class's canonical name; the result is null when nothing
    // matches.
    return (FragmentSwitcher)fragmentManager.findFragmentByTag(tag == null ? fragmentClass.getCanonicalName() : tag);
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

    // A null tag becomes the class's canonical name, which matches the default lookup in
    // findFragment.
    if (tag == null) {
      tag = dialogFragment.getClass().getCanonicalName();
    }

    // If a fragment already has this tag, nothing happens and the bundle is dropped, so repeated
    // calls show the dialog only once.
    if (fragmentManager.findFragmentByTag(tag) == null) {
      dialogFragment.setArguments(bundle);
      dialogFragment.show(fragmentManager, tag);
    }
  }

  /**
   * Same as the overload above, but for any DialogFragment.
   */
  @Override
  public void showDialogFragment(
      DialogFragment dialogFragment,
      FragmentManager fragmentManager,
      String tag,
      Bundle bundle
  ) {
    Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    if (tag == null) {
      tag = dialogFragment.getClass().getCanonicalName();
    }

    if (fragmentManager.findFragmentByTag(tag) == null) {
      dialogFragment.setArguments(bundle);
      dialogFragment.show(fragmentManager, tag);
    }
  }

  // Throws any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable passes through unchanged.
    throw (T) thrown;
  }
}
