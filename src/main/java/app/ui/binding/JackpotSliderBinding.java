/*
 * Binds the jackpot slider layout, keeping its root as a plain View so that any root type is
 * accepted without a cast. Every public field may be null, including the two nested bindings for
 * included layouts, so callers must check each one before use. The inflate overloads create the
 * layout and hand it to the same bind method.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JackpotSliderBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imageViewJackpotSliderBackground;
    public final JackpotSliderColumnBinding jackpotSliderJackpotJackpotColumn;
    public final MelneVelSliderBinding jsgps;
    public final LinearLayout linearLayoutJackpotSlider;

    private JackpotSliderBinding(View view, ImageView imageView, JackpotSliderColumnBinding jackpotSliderColumnBinding, MelneVelSliderBinding melneVelSliderBinding, LinearLayout linearLayout) {
        this.rootView = view;
        this.imageViewJackpotSliderBackground = imageView;
        this.jackpotSliderJackpotJackpotColumn = jackpotSliderColumnBinding;
        this.jsgps = melneVelSliderBinding;
        this.linearLayoutJackpotSlider = linearLayout;
    }

    // Every child of this layout is optional, so missing views are bound as null.
    public static JackpotSliderBinding bind(View view) {
        JackpotSliderColumnBinding jackpotSliderColumnBinding;
        MelneVelSliderBinding melneVelSliderBinding;
        // Casting null yields null, so an absent background image leaves the field null. A view of
        // another type under this ID would still throw ClassCastException.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, ViewIds.imageViewJackpotSliderBackground);
        View columnView = ViewBindings.findChildViewById(view, ViewIds.jackpot_slider_jackpot_jackpot_column);
        // A nested binding is built only from a found view. What the column binding requires
        // inside its include is decided by its own bind.
        if (columnView != null) {
            jackpotSliderColumnBinding = JackpotSliderColumnBinding.bind(columnView);
        } else {
            jackpotSliderColumnBinding = null;
        }
        View podSliderView = ViewBindings.findChildViewById(view, ViewIds.jsgps);
        if (podSliderView != null) {
            melneVelSliderBinding = MelneVelSliderBinding.bind(podSliderView);
        } else {
            melneVelSliderBinding = null;
        }
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, ViewIds.linearLayoutJackpotSlider);
        return new JackpotSliderBinding(view, imageView, jackpotSliderColumnBinding, melneVelSliderBinding, linearLayout);
    }

    public static JackpotSliderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static JackpotSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout inflated here is jackpot_slider_viewholder. A true attachToParent requires a
        // non-null viewGroup, because addView is called on it; the parent is otherwise used only
        // for layout params.
        View inflate = layoutInflater.inflate(LayoutIds.jackpot_slider_viewholder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
