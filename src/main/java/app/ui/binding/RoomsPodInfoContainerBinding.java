/*
 * Binds the rooms_pod_info_container layout: a LinearLayout root holding three info items, card
 * cost, game prize and players in room, each made of a LinearLayout with an image view and a text
 * view. The inflate overloads inflate the layout and pass it to bind. bind resolves all nine views
 * in a fixed order, item by item, and either returns a fully populated binding or throws naming
 * the first missing id. Each item's container, image and text are held as separate fields, so
 * callers can act on a whole item or only on its parts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class RoomsPodInfoContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cardCostImageViewInfoPod;

    /**
     * Container of the card cost item; its image and text are separate fields found directly from
     * the root, not from inside this layout.
     */
    @NonNull
    public final LinearLayout cardCostItem;

    @NonNull
    public final TextView cardCostTextViewInfoPod;

    @NonNull
    public final ImageView gamePrizeImageViewInfoPod;

    @NonNull
    public final LinearLayout gamePrizeItem;

    @NonNull
    public final TextView gamePrizeTextViewInfoPod;

    @NonNull
    public final ImageView playersInRoomImageViewInfoPod;

    @NonNull
    public final LinearLayout playersInRoomItem;

    @NonNull
    public final TextView playersInRoomTextViewInfoPod;

    private RoomsPodInfoContainerBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView cardCostImageViewInfoPod, @NonNull LinearLayout cardCostItem,
                                         @NonNull TextView cardCostTextViewInfoPod, @NonNull ImageView gamePrizeImageViewInfoPod,
                                         @NonNull LinearLayout gamePrizeItem, @NonNull TextView gamePrizeTextViewInfoPod,
                                         @NonNull ImageView playersInRoomImageViewInfoPod,
                                         @NonNull LinearLayout playersInRoomItem,
                                         @NonNull TextView playersInRoomTextViewInfoPod) {
        this.rootView = rootView;
        this.cardCostImageViewInfoPod = cardCostImageViewInfoPod;
        this.cardCostItem = cardCostItem;
        this.cardCostTextViewInfoPod = cardCostTextViewInfoPod;
        this.gamePrizeImageViewInfoPod = gamePrizeImageViewInfoPod;
        this.gamePrizeItem = gamePrizeItem;
        this.gamePrizeTextViewInfoPod = gamePrizeTextViewInfoPod;
        this.playersInRoomImageViewInfoPod = playersInRoomImageViewInfoPod;
        this.playersInRoomItem = playersInRoomItem;
        this.playersInRoomTextViewInfoPod = playersInRoomTextViewInfoPod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomsPodInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomsPodInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout parameters; attaching is left to
        // addView when requested.
        View root = inflater.inflate(LayoutIds.rooms_pod_info_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomsPodInfoContainerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so the shared throw after the labeled block can
        // report exactly which of the nine views was missing.
        int id;
        missingId: {
            // Within each item the image is searched first, then the container, then the text, so
            // when several views of one item are missing, the image is the one reported.
            id = ViewIds.cardCostImageViewInfoPod;
            ImageView cardCostImageViewInfoPod = ViewBindings.findChildViewById(rootView, id);
            if (cardCostImageViewInfoPod == null) {
                break missingId;
            }

            id = ViewIds.cardCostItem;
            LinearLayout cardCostItem = ViewBindings.findChildViewById(rootView, id);
            if (cardCostItem == null) {
                break missingId;
            }

            id = ViewIds.cardCostTextViewInfoPod;
            TextView cardCostTextViewInfoPod = ViewBindings.findChildViewById(rootView, id);
            if (cardCostTextViewInfoPod == null) {
                break missingId;
            }

            // Game prize views are checked only after all three card cost views were found.
            id = ViewIds.gamePrizeImageViewInfoPod;
            ImageView gamePrizeImageViewInfoPod = ViewBindings.findChildViewById(rootView, id);
            if (gamePrizeImageViewInfoPod == null) {
                break missingId;
            }

            id = ViewIds.gamePrizeItem;
            LinearLayout gamePrizeItem = ViewBindings.findChildViewById(rootView, id);
            if (gamePrizeItem == null) {
                break missingId;
            }

            id = ViewIds.gamePrizeTextViewInfoPod;
            TextView gamePrizeTextViewInfoPod = ViewBindings.findChildViewById(rootView, id);
            if (gamePrizeTextViewInfoPod == null) {
                break missingId;
            }

            // Players-in-room views come last. A failure here means no binding is built, and the
            // six views already found are dropped.
            id = ViewIds.playersInRoomImageViewInfoPod;
            ImageView playersInRoomImageViewInfoPod = ViewBindings.findChildViewById(rootView, id);
            if (playersInRoomImageViewInfoPod == null) {
                break missingId;
            }

            id = ViewIds.playersInRoomItem;
            LinearLayout playersInRoomItem = ViewBindings.findChildViewById(rootView, id);
            if (playersInRoomItem == null) {
                break missingId;
            }

            id = ViewIds.playersInRoomTextViewInfoPod;
            TextView playersInRoomTextViewInfoPod = ViewBindings.findChildViewById(rootView, id);
            if (playersInRoomTextViewInfoPod == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the arguments follow the same order as
            // the lookups.
            return new RoomsPodInfoContainerBinding((LinearLayout) rootView,
                    cardCostImageViewInfoPod, cardCostItem, cardCostTextViewInfoPod,
                    gamePrizeImageViewInfoPod, gamePrizeItem, gamePrizeTextViewInfoPod,
                    playersInRoomImageViewInfoPod, playersInRoomItem, playersInRoomTextViewInfoPod);
        }
        // If gamePrizeItem is missing, id holds ViewIds.gamePrizeItem when the block is left. The
        // card cost views and the game prize image were already found, and the message names
        // gamePrizeItem's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
