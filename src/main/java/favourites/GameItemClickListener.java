/*
 * Turns a tap on a game item into navigation to the game info page. It passes the tapped position
 * and the wrapped game list that the adapter put in the extras.
 */
package favourites;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.MainNavigator;

import app.adapter.DisplayableItem;

import app.fenlevo.MelneVelClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class GameItemClickListener implements MelneVelClickListener {
  private final MainNavigator mainNavigator;

  public GameItemClickListener(MainNavigator mainNavigator) {
    this.mainNavigator = mainNavigator;
  }

  @Override
  public void onItemClick(DisplayableItem displayableItem, int position, Bundle extras) {
    Intrinsics.checkNotNullParameter(displayableItem, "item");
    // Missing extras give a null wrapper, and navigation is skipped when no navigator was
    // supplied.
    Parcelable wrapper = extras == null ? null : extras.getParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER");
    MainNavigator navigator = this.mainNavigator;
    if (navigator != null) {
      navigator.showGameInfoPage(position, wrapper);
    }
  }
}
