/*
 * A single View.OnClickListener class serves two click sites. The constructor captures a receiver,
 * a payload and an adapter position, and onClick casts them according to switchingField and
 * forwards them together with the clicked view.
 */
package casino.categories;

import android.view.View;

import app.adapter.ItemClickListener;
import app.gamesearch.PartialGameDelegate;
import app.ui.binding.CategoriesDrawerItemBinding;

import java.util.List;

public final class ClickListener implements View.OnClickListener {
  public final Object receiver;

  // Selects which click handler runs.
  public final int switchingField;

  public final Object payload;

  public final int position;

  public ClickListener(Object receiver, Object payload, int position, int switchingField) {
    this.switchingField = switchingField;
    this.receiver = receiver;
    this.payload = payload;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // Value 0 expects a CategoriesDrawerItemBinding and a CategoriesAdapter; any other value
    // expects an ItemClickListener and a List. A mismatch fails with a ClassCastException at click
    // time.
    switch (this.switchingField) {
      case 0:
        CategoriesAdapter.handleItemClick((CategoriesDrawerItemBinding) this.receiver, (CategoriesAdapter) this.payload, this.position, view);
        return;
      default:
        PartialGameDelegate.dispatchItemClick((ItemClickListener) this.receiver, (List) this.payload, this.position, view);
        return;
    }
  }
}
