/*
 * Restyles the shared game tile holder for the jackpot slider. Tiles are square and of one fixed
 * size whatever the TileSize, with a bordered image, a fixed-height pixel-sized title in the
 * jackpot slider text colour, and a hidden bonus value. Pixel sizes are resolved once per class
 * load from dimension resources, while the normal text colour is read for each holder from the
 * item view's context. The attach and detach hooks do nothing for these tiles.
 */
package app.jackpot2;

import android.widget.ImageView;

import app.ui.binding.MelneVelBinding;
import app.fenlevo.MelneVelViewHolder;
import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;

import com.calbeza.component.components.melnevel.TileSize;

public final class JackpotMelnevelViewHolder extends MelneVelViewHolder {
    public static final Companion Companion = new Companion();
    /**
     * These are static, so they are computed once when the class loads and shared by all holders;
     * getPx must already be usable at that point.
     */
    private static final int jackpotMelnevelFirstLastItemMargin = MelneVelViewHolder.Companion.getPx(DimenRes.jackpot_melnevel_first_and_last_item_margin);
    private static final int jackpotMelnevelGapMargin = MelneVelViewHolder.Companion.getPx(DimenRes.jackpot_melnevel_gap_margin);
    private static final int jackpotMelnevelSize = MelneVelViewHolder.Companion.getPx(DimenRes.jackpot_melnevel_size);
    private static final int jackpotMelnevelTitleHeight = MelneVelViewHolder.Companion.getPx(DimenRes.jackpot_melnevel_title_height);
    private static final int jackpotMelnevelTitleTextSize = MelneVelViewHolder.Companion.getPx(DimenRes.jackpot_melnevel_title_text_size);
    /**
     * This initialiser runs right after super(...) and before the constructor body, so the colour
     * is set before adjustTitleTextView runs.
     */
    private int jackpotTxtColorNormal = androidx.core.content.ContextCompat.getColor(getBinding().getRoot().getContext(), ColorResources.jackpotSliderTextColor);

    public static final class Companion {
        private Companion() {
        }

    }

    @Override
    public void initPrisatia(int i) {
        // 8 is View.GONE, so the bonus value takes no space in the tile.
        getBinding().txtBonusValue.setVisibility(8);
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }
    public JackpotMelnevelViewHolder(MelneVelBinding melneVelBinding) {
        super(melneVelBinding);
        adjustTitleTextView();
        ImageView imageView = getBinding().melneVelImageView;
        imageView.setBackground(androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), DrawableIds.jackpot_slider_melnevel_border));
    }

    private final void adjustTitleTextView() {
        getBinding().melneVelTitleTextView.setHeight(jackpotMelnevelTitleHeight);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already converted to pixels, is
        // not scaled again.
        getBinding().melneVelTitleTextView.setTextSize(0, (float) jackpotMelnevelTitleTextSize);
        getBinding().melneVelTitleTextView.setTextColor(androidx.core.content.ContextCompat.getColor(getBinding().melneVelTitleTextView.getContext(), ColorResources.jackpotSliderTextColor));
    }

    @Override
    public int getMelneVelTextColorNormal() {
        return this.jackpotTxtColorNormal;
    }

    /**
     * Returning the same size for width and height, and for every TileSize, keeps each tile
     * square.
     */
    @Override
    public int getMelneVelWidth(TileSize tileSize) {
        return jackpotMelnevelSize;
    }

    @Override
    public int getMelneVelHeight(TileSize tileSize) {
        return jackpotMelnevelSize;
    }

    /**
     * Only the first tile gets the edge margin on its left, and only the last gets it on its
     * right. Every other tile has the gap on its left and nothing on its right. Three tiles
     * therefore get left margins edge, gap, gap and right margins 0, 0, edge.
     */
    @Override
    public int getMelneVelLeftMargin(boolean isFirst) {
        return isFirst ? jackpotMelnevelFirstLastItemMargin : jackpotMelnevelGapMargin;
    }

    @Override
    public int getMelneVelRightMargin(boolean isLast) {
        return isLast ? jackpotMelnevelFirstLastItemMargin : 0;
    }
}
