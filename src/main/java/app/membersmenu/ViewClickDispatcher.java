package app.membersmenu;

import android.view.View;

/**
 * Forwards a click to UserDataViewHolder. Kind 0 goes to onRefreshClick and every other kind goes
 * to onDepositClick.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
  // Selects which of the holder's click handlers receives the click: 0 or any other value
  public final int kind;
  public final UserDataAdapterDelegate.UserDataViewHolder target;

  public ViewClickDispatcher(UserDataAdapterDelegate.UserDataViewHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    if (kind == 0) {
      UserDataAdapterDelegate.UserDataViewHolder.onRefreshClick(target, view);
    } else {
      UserDataAdapterDelegate.UserDataViewHolder.onDepositClick(target, view);
    }
  }
}
