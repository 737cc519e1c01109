/*
 * Binds the incentive_character_image layout, a LinearLayout root that wraps one required image
 * view exposed as characterImage. inflate builds the views and passes the root to bind. bind can
 * also be applied to a view inflated elsewhere from the same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class IncentiveCharacterImageBinding implements ViewBinding {
    public final ImageView characterImage;
    private final LinearLayout rootView;

    private IncentiveCharacterImageBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.characterImage = imageView;
    }

    /**
     * With a single child there is only one failure case. When characterImage is not found beneath
     * the root, the NullPointerException message carries its resource name as returned by
     * getResourceName.
     */
    public static IncentiveCharacterImageBinding bind(View view) {
        int id = ViewIds.characterImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            return new IncentiveCharacterImageBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IncentiveCharacterImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, addView appends the root as the last child of viewGroup.
     */
    public static IncentiveCharacterImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.incentive_character_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
