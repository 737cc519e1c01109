package app.fenlevo

import android.graphics.LightingColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MelneVelBinding

import org.greenrobot.eventbus.Subscribe

import app.navigation.ImageLoader
import app.navigation.MelneVelJackpotProvider
import app.navigation.Registrable

import app.adapter.DisplayableItem

import app.resources2.ColorResources
import app.resources2.DimenRes as DimenResources
import app.resources2.IntegerRes as IntegerResources

import app.rooms.PragmaticBingoHelper

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.melnevel.TileSize
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired

open class MelneVelViewHolder(val binding: MelneVelBinding) :
    RecyclerView.ViewHolder(binding.root),
    Registrable {
    /**
     * The timer event is delivered on whatever thread posts it, so this handler moves the jackpot
     * refresh onto the main looper before it touches any views.
     */
    private val mainThreadHandler: Handler

    /**
     * Each bind replaces this value, so timer refreshes always follow the item the recycled holder
     * currently shows.
     */
    private var gameId = 0
    private val melneVelTextColorNormal: Int
    private val melneVelTxtColorSelected: Int

    /**
     * Layout params come first, then text, then badges and images, and the loads use the new
     * sizes. A non-empty exclusive image path wins over the new badge, which stays hidden even
     * when isNew is true.
     */
    private fun customizeMelneVelForElement(
        model: GameDictionaryPodModel,
        pos: Int,
        numElements: Int,
        tileSize: TileSize,
    ) {
        val hasExclusiveImage = model.exclusiveImagePath.isNotEmpty()
        updateMelneVelContainerLayoutParams(tileSize)
        updateMelneVelElementLayoutParams(pos, numElements)
        binding.melneVelTitleTextView.text = model.gameName
        with(binding.melneVelExclusiveImageView) {
            if (hasExclusiveImage) {
                visibility = View.VISIBLE
                binding.melneVelNewImageView.visibility = View.GONE
                initExclusiveImageView(model, tileSize)
            } else {
                visibility = View.GONE
                binding.melneVelNewImageView.visibility = if (model.isNew) View.VISIBLE else View.GONE
            }
        }
        initMelneVelImageView(model)
    }

    /**
     * Example: a tile height of 200 px and a percent of 30 give 200 / 100f * 30 = 60f, so the size
     * is 60 px; toInt truncates any fraction.
     */
    private fun getExclusiveImageSize(tileSize: TileSize) = (getMelneVelHeight(tileSize) / 100f * EXCLUSIVE_IMAGE_SIZE_PERCENT).toInt()

    /**
     * The highlight turns on for ACTION_DOWN inside the root view's hit rect, and for any
     * ACTION_MOVE wherever it lands. Every other action, such as UP or CANCEL, clears it.
     */
    private fun highlightMelneVel(
        view: View,
        event: MotionEvent,
    ) {
        var selected = false
        val hitRect = Rect()
        view.rootView.getHitRect(hitRect)
        val contains = hitRect.contains(event.rawX.toInt(), event.rawY.toInt())

        if ((contains && event.action == MotionEvent.ACTION_DOWN) ||
            event.action == MotionEvent.ACTION_MOVE
        ) {
            selected = true
        }

        // Whether colorFilter is null serves as the stored highlight state, so repeated MOVE
        // events do not reapply the filter or the text colour.
        if (selected &&
            binding.melneVelImageView.colorFilter == null
        ) {
            setHighlightMelneVel(
                lightingColorFilter,
                melneVelTxtColorSelected,
            )
        } else if (!selected &&
            binding.melneVelImageView.colorFilter != null
        ) {
            setHighlightMelneVel(null, getMelneVelTextColorNormal())
        }
    }

    /**
     * The full URL is the CDN base followed by the model's relative path. The badge is square and
     * sized from the tile height.
     */
    private fun initExclusiveImageView(
        model: GameDictionaryPodModel,
        tileSize: TileSize,
    ) {
        val fullUrl = "${AppDepComponent.getComponentDep().clientConstantsInterface.cdnUrl}${model.exclusiveImagePath}"

        val size = getExclusiveImageSize(tileSize)

        // The mutated params object is assigned back to the view so it requests a new layout.
        binding.melneVelExclusiveImageView.layoutParams = binding.melneVelExclusiveImageView.layoutParams.apply {
            width = size
            height = size
        }

        imageProvider.loadImage(
            fullUrl,
            binding.melneVelExclusiveImageView,
            size,
            size,
            ImageLoader.sourceAndTypeCallback(TAG, "$IMAGE_EXCLUSIVE_TYPE:${model.debugName}"),
        )
    }

    private fun initMelneVelImageView(model: GameDictionaryPodModel) {
        model.loadPodImage(binding.melneVelImageView, object : ImageLoader.ImageLoadCallback {
            override fun getMetaData(): Map<String, String>? = ImageLoader.sourceAndTypeMetaData(TAG, model.debugName)

            override fun onSuccess(drawable: Drawable) {
                binding.melneVelCopyrightTextView.visibility = View.VISIBLE
                binding.melneVelCopyrightTextView.text = model.copyright
            }

            override fun onError() {
                binding.melneVelCopyrightTextView.visibility = View.GONE
            }
        })
    }

    /**
     * Looked up from the dependency component on every access rather than cached.
     */
    private val imageProvider: ImageLoader
        get() = AppDepComponent.getComponentDep().imageProviderInterface

    private fun setHighlightMelneVel(
        filter: LightingColorFilter?,
        color: Int,
    ) {
        binding.melneVelImageView.colorFilter = filter
        binding.melneVelTitleTextView.setTextColor(color)
    }

    /**
     * gameElement must be a GameDictionary, because the cast throws for any other DisplayableItem.
     * If clickListener is null, a click only clears focus.
     */
    fun bind(
        gameElement: DisplayableItem,
        clickListener: View.OnClickListener?,
        pos: Int,
        numElements: Int,
        tileSize: TileSize,
    ) {
        val model = GameDictionaryPodModel(gameElement as GameDictionary)
        customizeMelneVelForElement(model, pos, numElements, tileSize)

        binding.melneVelElement.setOnClickListener { v: View ->
            itemView.clearFocus()
            clickListener?.onClick(v)
        }
        initPrisatia(model.gameId)

        // bindOnTouch returns false, so the touch is not consumed and the click listener still
        // fires.
        binding.melneVelElement.setOnTouchListener { v, event -> bindOnTouch(this, v, event) }
        // Clears any highlight a recycled holder kept from its previous item.
        setHighlightMelneVel(null, getMelneVelTextColorNormal())
    }

    open fun getMelneVelHeight(tileSize: TileSize): Int = if (tileSize == TileSize.Large) melneVelLargeHeight else melneVelHeight

    /**
     * With a single element, pos 0 is both first and last, so it gets the first-item left margin
     * and the last-item right margin.
     */
    open fun getMelneVelLeftMargin(first: Boolean): Int = if (first) melneVelFirstItemMargin else melneVelHorizontalGapMargin

    open fun getMelneVelRightMargin(last: Boolean): Int = if (last) melneVelLastItemMargin else 0

    /**
     * With the bingo app enabled, the normal text colour is always white instead of the resolved
     * melneVelTextNormal colour.
     */
    open fun getMelneVelTextColorNormal(): Int = if (PragmaticBingoHelper.isBingoAppEnabled) itemView.context.getColor(ColorResources.WhiteFF) else melneVelTextColorNormal

    open fun getMelneVelWidth(tileSize: TileSize): Int = if (tileSize == TileSize.Large) melneVelLargeWidth else melneVelWidth

    /**
     * A game whose jackpot is disabled has its bonus text hidden at once. An enabled one is filled
     * immediately, without waiting for the first timer tick.
     */
    open fun initPrisatia(gameId: Int) {
        this.gameId = gameId
        if (jackpotProvider.isJackpotEnabled(this.gameId)) {
            updateJackpot()
        } else {
            binding.txtBonusValue.visibility = View.GONE
        }
    }

    /**
     * This is received only between register and unregister, so only attached holders refresh.
     */
    @Subscribe
    fun onEventMessage(event: UIEventMessage_OneSecTimerFired) {
        mainThreadHandler.sendEmptyMessage(JACKPOT_UPDATE)
    }

    /**
     * Attach and detach must alternate, because EventBus rejects registering a subscriber that is
     * already registered.
     */
    open fun onViewAttachedToWindow() {
        register()
    }

    /**
     * Unregistering on detach also stops the bus from keeping a reference to off-screen holders.
     */
    open fun onViewDetachedFromWindow() {
        unregister()
    }

    override fun register() {
        AppDepComponent.getComponentDep().eventBus.register(this)
    }

    override fun unregister() {
        AppDepComponent.getComponentDep().eventBus.unregister(this)
    }

    private val jackpotProvider: MelneVelJackpotProvider
        get() = AppDepComponent.getComponentDep().jackpotProvider.prisatiaOfMelneVelProvider

    /**
     * A null jackpot hides the bonus text rather than showing an empty value.
     */
    private fun updateJackpot() {
        val jackpot = jackpotProvider.getJackpot(gameId)
        if (jackpot != null) {
            binding.txtBonusValue.text = jackpot
            binding.txtBonusValue.visibility = View.VISIBLE
        } else {
            binding.txtBonusValue.visibility = View.GONE
        }
    }

    /**
     * The top margin is always half the exclusive image size, even when no badge is shown; the
     * left, right and bottom margins are kept. Example: a 60 px badge gives a 30 px top margin. If
     * the params are not MarginLayoutParams, only the width and height change.
     */
    open fun updateMelneVelContainerLayoutParams(tileSize: TileSize) {
        val layoutParams = binding.melneVelContainer.layoutParams
        layoutParams?.width = getMelneVelWidth(tileSize)
        layoutParams?.height = getMelneVelHeight(tileSize)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (getExclusiveImageSize(tileSize) / 2),
            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
        binding.melneVelContainer.layoutParams = layoutParams
    }

    open fun updateMelneVelElementLayoutParams(
        pos: Int,
        numElements: Int,
    ) {
        // The element must be a direct RecyclerView child; the cast throws otherwise.
        binding.melneVelElement.layoutParams =
            (binding.melneVelElement.layoutParams as RecyclerView.LayoutParams).apply {
                leftMargin = getMelneVelLeftMargin(pos == 0)
                rightMargin = getMelneVelRightMargin(pos == numElements - 1)
            }
    }

    /**
     * Both colours are resolved once per holder, and getMelneVelTextColorNormal may override the
     * normal one.
     */
    init {
        melneVelTextColorNormal = ContextCompat.getColor(binding.root.context, ColorResources.melneVelTextNormal)
        melneVelTxtColorSelected = ContextCompat.getColor(binding.root.context, ColorResources.melneVelTextSelected)
        // Jackpot refreshes requested by the timer event are applied on the main thread
        mainThreadHandler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == JACKPOT_UPDATE) {
                updateJackpot()
            }
            // Returning true marks each message as handled; messages with other what values do
            // nothing.
            true
        }
    }

    companion object {
        private const val JACKPOT_UPDATE = 1
        /**
         * All companion values are read once, when the class is first used, so AppDepComponent
         * must already be available at that point.
         */
        private val EXCLUSIVE_IMAGE_SIZE_PERCENT = getInt(IntegerResources.game_pod_exclusive_image_height)
        private const val IMAGE_EXCLUSIVE_TYPE = "Exclusive Image"

        val TAG: String = MelneVelViewHolder::class.java.canonicalName

        private val melneVelLargeWidth = getPx(DimenResources.game_pod_large_width)
        private val melneVelLargeHeight = getPx(DimenResources.game_pod_large_height)
        private val melneVelWidth = getPx(DimenResources.game_pod_width)
        private val melneVelHeight = getPx(DimenResources.game_pod_height)
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val melneVelHorizontalGapMargin = getPx(DimenResources.game_pod_horizontal_gap_margin)
        private val melneVelFirstItemMargin = getPx(DimenResources.game_pod_first_item_margin)
        private val melneVelLastItemMargin = getPx(DimenResources.game_pod_last_item_margin)

        /**
         * One shared filter multiplies the pod image's RGB by the first value and adds the second,
         * which brightens it while pressed.
         */
        private val lightingColorFilter =
            LightingColorFilter(
                getInt(IntegerResources.game_pod_lighting_color_multiply),
                getInt(IntegerResources.game_pod_lighting_color_add),
            )

        /**
         * Static so Java code can call it, though it acts on the given holder's views.
         */
        @JvmStatic
        fun bindOnTouch(holder: MelneVelViewHolder, v: View, event: MotionEvent): Boolean {
            holder.highlightMelneVel(v, event)
            return false
        }

        fun getInt(id: Int): Int = AppDepComponent.getComponentDep().resources.getInteger(id)

        /**
         * getDimensionPixelSize converts the dimension to whole pixels, rounding so a non-zero
         * size stays at least 1 px.
         */
        @JvmStatic
        fun getPx(id: Int): Int = AppDepComponent.getComponentDep().resources.getDimensionPixelSize(id)
    }
}
