package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameInfoSubFragmentBinding implements ViewBinding {
    /**
     * Kept as a plain View and not cast, so bind accepts whatever root type the inflated layout
     * has, unlike the other bindings here, which cast to a specific layout class.
     */
    private final View rootView;

    public final AppCompatButton buttonPlay;

    public final AppCompatButton buttonPlayDemo;

    public final FrameLayout childErrorContainer;

    public final LinearLayout circlesGroup;

    public final ConstraintLayout imageGroup;

    public final ImageView imageViewGamePreview;

    public final ImageView imageViewGamePreviewGradient;

    /**
     * Nested binding built from the included view; its children are resolved by
     * GameInfoItemsContainerBinding.bind.
     */
    public final GameInfoItemsContainerBinding includeGameInfoItemsContainer;

    /**
     * Nested binding; GameInfoJackpotContainerBinding.bind requires the include to be a
     * LinearLayout with title and value text views.
     */
    public final GameInfoJackpotContainerBinding includeJackpotContainer;

    public final LinearLayout prisatiaGroup;

    public final ProgressBar progressBarButtonPlay;

    // May be null
    public final RelativeLayout rightGroup;

    public final TextView textViewCopyright;

    public final TextView textViewGameName;

    // May be null
    public final View verticalDivLine;

    private GameInfoSubFragmentBinding(View rootView,
        AppCompatButton buttonPlay, AppCompatButton buttonPlayDemo,
        FrameLayout childErrorContainer, LinearLayout circlesGroup,
        ConstraintLayout imageGroup, ImageView imageViewGamePreview,
        ImageView imageViewGamePreviewGradient,
        GameInfoItemsContainerBinding includeGameInfoItemsContainer,
        GameInfoJackpotContainerBinding includeJackpotContainer,
        LinearLayout prisatiaGroup, ProgressBar progressBarButtonPlay,
        RelativeLayout rightGroup, TextView textViewCopyright,
        TextView textViewGameName, View verticalDivLine) {
        this.rootView = rootView;
        this.buttonPlay = buttonPlay;
        this.buttonPlayDemo = buttonPlayDemo;
        this.childErrorContainer = childErrorContainer;
        this.circlesGroup = circlesGroup;
        this.imageGroup = imageGroup;
        this.imageViewGamePreview = imageViewGamePreview;
        this.imageViewGamePreviewGradient = imageViewGamePreviewGradient;
        this.includeGameInfoItemsContainer = includeGameInfoItemsContainer;
        this.includeJackpotContainer = includeJackpotContainer;
        this.prisatiaGroup = prisatiaGroup;
        this.progressBarButtonPlay = progressBarButtonPlay;
        this.rightGroup = rightGroup;
        this.textViewCopyright = textViewCopyright;
        this.textViewGameName = textViewGameName;
        this.verticalDivLine = verticalDivLine;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GameInfoSubFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameInfoSubFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only in the step below. With attachToParent
        // true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(LayoutIds.game_info_sub_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameInfoSubFragmentBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        // Each required lookup sets id first, so a break leaves the failing ID behind. The
        // constructor takes its arguments by position, and several share a type (two
        // AppCompatButtons, two ImageViews, two TextViews, three LinearLayouts counting the
        // jackpot root). Reordering the call or the parameters would swap fields without a compile
        // error.
        missingId: {
            id = ViewIds.buttonPlay;
            AppCompatButton buttonPlay = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = ViewIds.buttonPlayDemo;
            AppCompatButton buttonPlayDemo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayDemo == null) {
                break missingId;
            }

            id = ViewIds.childErrorContainer;
            FrameLayout childErrorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (childErrorContainer == null) {
                break missingId;
            }

            id = ViewIds.circlesGroup;
            LinearLayout circlesGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (circlesGroup == null) {
                break missingId;
            }

            id = ViewIds.imageGroup;
            ConstraintLayout imageGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = ViewIds.imageViewGamePreview;
            ImageView imageViewGamePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewGamePreview == null) {
                break missingId;
            }

            id = ViewIds.imageViewGamePreviewGradient;
            ImageView imageViewGamePreviewGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewGamePreviewGradient == null) {
                break missingId;
            }

            id = ViewIds.includeGameInfoItemsContainer;
            View includeGameInfoItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeGameInfoItemsContainer == null) {
                break missingId;
            }
            // The include must be found before the nested bind runs. If the include itself is
            // missing, the error names ViewIds.includeGameInfoItemsContainer, and anything inside
            // it is left to the nested bind.
            GameInfoItemsContainerBinding binding_includeGameInfoItemsContainer = GameInfoItemsContainerBinding.bind(includeGameInfoItemsContainer);

            id = ViewIds.includeJackpotContainer;
            View includeJackpotContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeJackpotContainer == null) {
                break missingId;
            }
            // For example, if the include is present but lacks its value text view,
            // GameInfoJackpotContainerBinding.bind throws naming ViewIds.textViewJackpotValue. The
            // lookups after this point are then never reached.
            GameInfoJackpotContainerBinding binding_includeJackpotContainer = GameInfoJackpotContainerBinding.bind(includeJackpotContainer);

            id = ViewIds.prisatiaGroup;
            LinearLayout prisatiaGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (prisatiaGroup == null) {
                break missingId;
            }

            id = ViewIds.progressBarButtonPlay;
            ProgressBar progressBarButtonPlay = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarButtonPlay == null) {
                break missingId;
            }

            // Optional view, not checked for null
            RelativeLayout rightGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.rightGroup);

            id = ViewIds.textViewCopyright;
            TextView textViewCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewCopyright == null) {
                break missingId;
            }

            id = ViewIds.textViewGameName;
            TextView textViewGameName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewGameName == null) {
                break missingId;
            }

            // Optional view, not checked for null
            View verticalDivLine = ViewBindings.findChildViewById(rootView, ViewIds.verticalDivLine);

            return new GameInfoSubFragmentBinding(rootView, buttonPlay, buttonPlayDemo,
                    childErrorContainer, circlesGroup, imageGroup, imageViewGamePreview,
                    imageViewGamePreviewGradient, binding_includeGameInfoItemsContainer,
                    binding_includeJackpotContainer, prisatiaGroup, progressBarButtonPlay,
                    rightGroup, textViewCopyright, textViewGameName, verticalDivLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
