/*
 * Declares one check that receives a members-menu logout callback.
 */
package app.dialog;

import app.membersmenu.MembersMenuController;

public interface WithholdingTaxListener {
    void checkForWithholdingTax(MembersMenuController.LogoutCallback logoutCallback);
}
