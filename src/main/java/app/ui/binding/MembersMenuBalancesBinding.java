/*
 * Binds the members menu balances section, a LinearLayout root holding rows and text views for the
 * total, withdrawable, non-withdrawable and bonus balances plus a bonus text row, to typed fields.
 * bind resolves eleven child views in a fixed order and treats the root itself as the balances
 * section, so rootView and linearLayoutBalancesSection end up as one object. The first missing
 * child stops the lookups and raises a NullPointerException naming that child. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class MembersMenuBalancesBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final LinearLayout balancesContainer;
    
    public final LinearLayout bonusTextRow;
    
    /**
     * Same object as the root returned by getRoot; it is not looked up by ID.
     */
    public final LinearLayout linearLayoutBalancesSection;
    
    public final LinearLayout linearLayoutBonusBalance;
    
    public final LinearLayout linearLayoutNonWithdrawableBalance;
    
    public final LinearLayout linearLayoutTotalBalance;
    
    public final LinearLayout linearLayoutWithdrawableBalance;
    
    public final TextView textViewBonusBalance;
    
    public final TextView textViewBonusText;
    
    public final TextView textViewNonWithdrawableBalance;
    
    public final TextView textViewTotalBalance;
    
    public final TextView textViewWithdrawable;
    
    /**
     * Takes views already resolved by bind; being private, it is reached only through bind and the
     * inflate overloads that call it.
     */
    private MembersMenuBalancesBinding(
            LinearLayout rootView,
            LinearLayout balancesContainer,
            LinearLayout bonusTextRow,
            LinearLayout linearLayoutBalancesSection,
            LinearLayout linearLayoutBonusBalance,
            LinearLayout linearLayoutNonWithdrawableBalance,
            LinearLayout linearLayoutTotalBalance,
            LinearLayout linearLayoutWithdrawableBalance,
            TextView textViewBonusBalance,
            TextView textViewBonusText,
            TextView textViewNonWithdrawableBalance,
            TextView textViewTotalBalance,
            TextView textViewWithdrawable) {
        this.rootView = rootView;
        this.balancesContainer = balancesContainer;
        this.bonusTextRow = bonusTextRow;
        this.linearLayoutBalancesSection = linearLayoutBalancesSection;
        this.linearLayoutBonusBalance = linearLayoutBonusBalance;
        this.linearLayoutNonWithdrawableBalance = linearLayoutNonWithdrawableBalance;
        this.linearLayoutTotalBalance = linearLayoutTotalBalance;
        this.linearLayoutWithdrawableBalance = linearLayoutWithdrawableBalance;
        this.textViewBonusBalance = textViewBonusBalance;
        this.textViewBonusText = textViewBonusText;
        this.textViewNonWithdrawableBalance = textViewNonWithdrawableBalance;
        this.textViewTotalBalance = textViewTotalBalance;
        this.textViewWithdrawable = textViewWithdrawable;
    }
    
    /**
     * Lookups run in field order, except that the root step sits between bonusTextRow and the
     * bonus balance row. id is reassigned before each lookup, so when a check fails the labeled
     * break leaves id at that view's ID; if both the total balance row and its text view were
     * missing, only the row's ID would be reported, since it is checked first.
     */
    public static MembersMenuBalancesBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.balancesContainer;
            
            LinearLayout balancesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (balancesContainer == null) {
                break missingId;
            }
            
            id = ViewIds.bonusTextRow;
            
            LinearLayout bonusTextRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bonusTextRow == null) {
                break missingId;
            }
            
            // The root view itself is the balances section.
            LinearLayout linearLayoutBalancesSection = (LinearLayout) rootView;
            
            // By this point the root has already been cast; a root that is not a LinearLayout
            // fails with ClassCastException after the first two lookups, never reaching the
            // missing-view error.
            id = ViewIds.linearLayoutBonusBalance;
            
            LinearLayout linearLayoutBonusBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBonusBalance == null) {
                break missingId;
            }
            
            id = ViewIds.linearLayoutNonWithdrawableBalance;
            
            LinearLayout linearLayoutNonWithdrawableBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNonWithdrawableBalance == null) {
                break missingId;
            }
            
            id = ViewIds.linearLayoutTotalBalance;
            
            LinearLayout linearLayoutTotalBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTotalBalance == null) {
                break missingId;
            }
            
            id = ViewIds.linearLayoutWithdrawableBalance;
            
            LinearLayout linearLayoutWithdrawableBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWithdrawableBalance == null) {
                break missingId;
            }
            
            id = ViewIds.textViewBonusBalance;
            
            TextView textViewBonusBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBonusBalance == null) {
                break missingId;
            }
            
            id = ViewIds.textViewBonusText;
            
            TextView textViewBonusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBonusText == null) {
                break missingId;
            }
            
            id = ViewIds.textViewNonWithdrawableBalance;
            
            TextView textViewNonWithdrawableBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNonWithdrawableBalance == null) {
                break missingId;
            }
            
            id = ViewIds.textViewTotalBalance;
            
            TextView textViewTotalBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalBalance == null) {
                break missingId;
            }
            
            id = ViewIds.textViewWithdrawable;
            
            TextView textViewWithdrawable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewWithdrawable == null) {
                break missingId;
            }
            
            // The root is passed twice, once as the binding's root and once as the balances
            // section, matching the constructor's first and fourth parameters.
            return new MembersMenuBalancesBinding(linearLayoutBalancesSection, balancesContainer,
                    bonusTextRow, linearLayoutBalancesSection, linearLayoutBonusBalance,
                    linearLayoutNonWithdrawableBalance, linearLayoutTotalBalance,
                    linearLayoutWithdrawableBalance, textViewBonusBalance, textViewBonusText,
                    textViewNonWithdrawableBalance, textViewTotalBalance, textViewWithdrawable);
        }
        // Reached only through break missingId; id names the first child whose lookup returned
        // null, and getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Inflates with no parent and no attach, so the root has no parent until the caller adds it.
     */
    public static MembersMenuBalancesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static MembersMenuBalancesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root even though attach is
        // false; addView below needs parent non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.members_menu_balances_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as linearLayoutBalancesSection.
        return rootView;
    }
}
