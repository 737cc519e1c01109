/*
 * Forwards a button click to OfferCancelDialog's positive handler when action is 0 and to its
 * negative handler otherwise.
 */
package offers;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   // 0 for the positive button, any other value for the negative one
   public final int action;
   public final OfferCancelDialog dialog;

   public ButtonClickListener(OfferCancelDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // OfferCancelDialog passes 1 for its negative button.
      switch(this.action) {
      case 0:
         OfferCancelDialog.onPositiveClick(this.dialog, view);
         return;
      default:
         OfferCancelDialog.onNegativeClick(this.dialog, view);
      }
   }
}
