/*
 * Binds the layout of the casino games page, a FrameLayout root holding one CustomRecyclerView, to
 * typed fields. Both inflate overloads end in bind, which finds the recycler view and throws if it
 * is absent, so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calbeza.component.widgets.CustomRecyclerView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class CasinoGamesPageBinding implements ViewBinding {
    
    private final FrameLayout rootView;
    
    public final CustomRecyclerView casinoGamesPageRecyclerView;
    
    private CasinoGamesPageBinding(
            FrameLayout rootView,
            CustomRecyclerView casinoGamesPageRecyclerView) {
        this.rootView = rootView;
        this.casinoGamesPageRecyclerView = casinoGamesPageRecyclerView;
    }
    
    public static CasinoGamesPageBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block past the return, leaving id at the ID
        // that failed so the message below names that view.
        missingId:
        {
            id = ViewIds.casinoGamesPageRecyclerView;
            
            CustomRecyclerView casinoGamesPageRecyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (casinoGamesPageRecyclerView == null) {
                break missingId;
            }
            
            return new CasinoGamesPageBinding((FrameLayout) rootView, casinoGamesPageRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static CasinoGamesPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static CasinoGamesPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards still lets the parent supply layout
        // params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.casino_games_page_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
