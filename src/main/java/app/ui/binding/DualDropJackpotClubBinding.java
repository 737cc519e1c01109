/*
 * Binds the dual drop jackpot club layout, a LinearLayout root with a logo ImageView, a
 * DualDropTextView header and a plain TextView subheader, to typed fields. bind resolves the logo,
 * header and subheader in that order and throws a NullPointerException carrying the resource name
 * of the first one absent. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind, so every instance holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.component.widgets.DualDropTextView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DualDropJackpotClubBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final ImageView imageViewLogo;
    
    /**
     * Typed as DualDropTextView while the subheader is a plain TextView, so the cast on lookup
     * differs between the two.
     */
    public final DualDropTextView textViewDualDropHeader;
    
    public final TextView textViewDualDropSubHeader;
    
    private DualDropJackpotClubBinding(
            LinearLayout rootView,
            ImageView imageViewLogo,
            DualDropTextView textViewDualDropHeader,
            TextView textViewDualDropSubHeader) {
        this.rootView = rootView;
        this.imageViewLogo = imageViewLogo;
        this.textViewDualDropHeader = textViewDualDropHeader;
        this.textViewDualDropSubHeader = textViewDualDropSubHeader;
    }
    
    public static DualDropJackpotClubBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; after break missingId it is read below to build
        // the error message.
        int id;
        missingId:
        {
            id = ViewIds.imageViewLogo;
            
            ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }
            
            id = ViewIds.textViewDualDropHeader;
            
            DualDropTextView textViewDualDropHeader = (DualDropTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDualDropHeader == null) {
                break missingId;
            }
            
            id = ViewIds.textViewDualDropSubHeader;
            
            TextView textViewDualDropSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDualDropSubHeader == null) {
                break missingId;
            }
            
            return new DualDropJackpotClubBinding((LinearLayout) rootView, imageViewLogo,
                    textViewDualDropHeader, textViewDualDropSubHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static DualDropJackpotClubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static DualDropJackpotClubBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation rather than by the inflater, and it
        // dereferences parent, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.dualdrop_jackpot_club, parent, false);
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
