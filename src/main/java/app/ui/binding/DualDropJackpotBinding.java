/*
 * Binds the dual drop jackpot layout, a LinearLayout root with three DualDropTextView children for
 * the goal, title and value, to typed fields. bind checks the three IDs in the order goal, title,
 * value and throws for the first one it cannot find, naming it by resource name. Both inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbeza.component.widgets.DualDropTextView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DualDropJackpotBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final DualDropTextView textViewJackpotGoal;
    
    public final DualDropTextView textViewJackpotTitle;
    
    public final DualDropTextView textViewJackpotValue;
    
    private DualDropJackpotBinding(
            LinearLayout rootView,
            DualDropTextView textViewJackpotGoal,
            DualDropTextView textViewJackpotTitle,
            DualDropTextView textViewJackpotValue) {
        this.rootView = rootView;
        this.textViewJackpotGoal = textViewJackpotGoal;
        this.textViewJackpotTitle = textViewJackpotTitle;
        this.textViewJackpotValue = textViewJackpotValue;
    }
    
    /**
     * Each failed lookup breaks out of the labeled block with id left at the ID tried, so only
     * that view is named; for example, if both title and value are absent, the message names only
     * the title.
     */
    public static DualDropJackpotBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.textViewJackpotGoal;
            
            DualDropTextView textViewJackpotGoal = (DualDropTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotGoal == null) {
                break missingId;
            }
            
            id = ViewIds.textViewJackpotTitle;
            
            DualDropTextView textViewJackpotTitle = (DualDropTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotTitle == null) {
                break missingId;
            }
            
            id = ViewIds.textViewJackpotValue;
            
            DualDropTextView textViewJackpotValue = (DualDropTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotValue == null) {
                break missingId;
            }
            
            // The root cast to LinearLayout happens only after all three lookups succeed.
            return new DualDropJackpotBinding((LinearLayout) rootView, textViewJackpotGoal,
                    textViewJackpotTitle, textViewJackpotValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static DualDropJackpotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static DualDropJackpotBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The two-argument inflate passes a null parent and false, reaching this path with no
        // parent to add to.
        View root = inflater.inflate(LayoutIds.dualdrop_jackpot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
