/*
 * Forwards value animator updates to one of two static update handlers on MembersMenuFragment,
 * chosen by the index fixed at construction.
 */
package app.membersmenu;

import android.animation.ValueAnimator;

import com.calbeza.component.components.members_menu.MembersMenuFragment;

public final class MembersMenuAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int caseIndex;
    public final MembersMenuFragment fragment;

    public MembersMenuAnimatorListener(MembersMenuFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Index 0 selects the close update. Every other value, not only 1, selects the open
        // update.
        switch (caseIndex) {
            case 0: {
                MembersMenuFragment.onCloseAnimationUpdate(fragment, animation);
                return;
            }
            default:{
                MembersMenuFragment.onOpenAnimationUpdate(fragment, animation);
                return;
            }
        }
    }
}
