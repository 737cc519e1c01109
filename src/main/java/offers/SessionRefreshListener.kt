/*
 * Once a session refresh completes, whatever its result, requests a members-menu offers-tab
 * update.
 */
package offers

import app.navigation.RedirectionCheckCallback

class SessionRefreshListener(): RedirectionCheckCallback {
    override fun onComplete(result: Boolean) {
        com.calbeza.component.AppDepComponent.getComponentDep().getMembersMenuProvider().sendMenuOffersTabUpdate()
    }
}
