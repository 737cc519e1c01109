/*
 * Renders one incentive banner in a RecyclerView: bind fills images, texts and the play button's
 * action from an IncentiveDisplayableItem, while the play button's visibility comes separately
 * through IncentiveStatusListener callbacks. The holder subscribes to the incentive provider in
 * onAttached and unsubscribes in onDetached, so those calls have to follow the view's attach and
 * detach. Services such as the image loader, CDN base URL, resources and game launcher are looked
 * up from AppDepComponent each time they are used, not held.
 */
package app.casino.incentive

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IncentiveViewholderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.incentive_banner.IncentiveGameWrapper

class IncentiveBannerViewHolder(
    val binding: IncentiveViewholderBinding
) :
    RecyclerView.ViewHolder(binding.root), IncentiveStatusListener {

    /**
     * The click listener captures gameToken and id at bind time, and each bind replaces it, so a
     * recycled holder launches the game of the item it last showed.
     */
    private fun initPlayBtn(
        playBtnText: String,
        gameToken: String,
        id: Int
    ) {
        binding.buttonPlay.setText(playBtnText)
        binding.buttonPlay.setOnClickListener {
            val wrapper = IncentiveGameWrapper(gameToken, id)
            AppDepComponent.getComponentDep()
                .orchestratorInterface
                .gamePlayManagerInterface
                .presentGame(wrapper, false)
        }
    }

    private fun loadImage(urlSuffix: String?, imageView: ImageView) {
        // A null suffix clears the view, so a recycled holder does not keep the previous item's
        // image.
        if (urlSuffix == null) {
            imageView.setImageDrawable(null)
            return
        }
        // The CDN base URL and the suffix are joined directly, with no separator inserted between
        // them.
        AppDepComponent.getComponentDep()
            .imageProviderInterface
            .loadImage(AppDepComponent.getComponentDep().clientConstantsInterface.cdnUrl + urlSuffix, imageView)
    }

    private fun setCharacterImagesWidth() {
        // Masking screenLayout keeps only the size bucket. Large and xlarge screens get
        // fixed-width character images, and all other sizes stretch the images to their current
        // bounds.
        when (AppDepComponent.getComponentDep().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_LARGE, Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                binding.backgroundLayout.run {
                    setImageSize(imageViewCharacterLeft.characterImage)
                    setImageSize(imageViewCharacterRight.characterImage)
                }
            }
            else -> {
                binding.backgroundLayout.run {
                    imageViewCharacterLeft.characterImage.scaleType = ImageView.ScaleType.FIT_XY
                    imageViewCharacterRight.characterImage.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
    }

    private fun setImageSize(view: ImageView) {
        // Each character image is a quarter of the screen width in pixels, truncated by integer
        // division; for example, a 1600 px wide screen gives 400 px per image. MATRIX draws the
        // image without scaling it to fit.
        val width = AppDepComponent.getComponentDep().resources.displayMetrics.widthPixels / 4
        view.scaleType = ImageView.ScaleType.MATRIX
        view.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun updateView(incentive: IncentiveDisplayableItem) {
        // The character images are sized before any of the images are loaded into them.
        setCharacterImagesWidth()

        loadImage(incentive.backgroundImage, binding.backgroundLayout.imageViewBackground)
        loadImage(incentive.splashImage, binding.backgroundLayout.imageViewSplash)
        loadImage(incentive.logoImage, binding.backgroundLayout.imageViewLogo)
        loadImage(incentive.characterLeftImage, binding.backgroundLayout.imageViewCharacterLeft.characterImage)
        loadImage(incentive.characterRightImage, binding.backgroundLayout.imageViewCharacterRight.characterImage)


        binding.textViewHeader.text = incentive.promoText
        // The trailing space separates the label from the value in the next text view, so a null
        // label shows as a single space.
        binding.textViewPlayAgainText.text = "${incentive.playAgainText ?: ""} "
        binding.textViewPlayAgainValue.text = incentive.localPlayAgainTime

        initPlayBtn(incentive.playBtnText, incentive.gameToken, incentive.id)
    }

    /**
     * The provider is fetched again on each access, so attach and detach each reach whichever
     * provider the component returns at that moment.
     */
    private val incentiveProvider: IncentiveController
        get() {
            return AppDepComponent.getComponentDep()
                .getIncentiveProvider()
        }

    fun bind(displayableItem: IncentiveDisplayableItem) {
        updateView(displayableItem)
    }

    /**
     * convenience functions for dealing with this items attatchment/detatchment
     * itll help for subscribing/unsubscribing to the data provider
     */
    internal fun onAttached() {
        // Registers this holder as the status listener, which also applies a status that has
        // already arrived; the play button's visibility is set only by status, never by bind.
        incentiveProvider.onAttached(this)
    }

    internal fun onDetached() {
        incentiveProvider.onDetached(this)
    }

    /**
     * The button and the play-again text are always shown one at a time. INVISIBLE, not GONE,
     * keeps their layout space, so the banner does not shift.
     */
    override fun onIncentiveStatusUpdated(isPlayAvailable: Boolean) {
        if (isPlayAvailable) {
            binding.buttonPlay.visibility = View.VISIBLE
            binding.layoutTextViewPlayAgain.visibility = View.INVISIBLE
        } else {
            binding.buttonPlay.visibility = View.INVISIBLE
            binding.layoutTextViewPlayAgain.visibility = View.VISIBLE
        }

    }
}
