/*
 * Binds one game tile in a casino games grid: it sizes the image from the screen width and the
 * tile's place in its row, loads the image, and sets up the tap action, the info-button popup and
 * a jackpot label. bind must run first, because it sets the gameId that later jackpot refreshes
 * read. After register, each one-second timer event from the event bus goes through
 * mainThreadHandler to updateJackpot, so the label is rebuilt on the main thread. The owner calls
 * unregister, onViewDetachedFromWindow and onViewRecycled as the holder leaves use.
 */
package app.casino.gamespage

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DisplayableItem
import app.device2.InsetsPaddingListener
import app.device2.getIndexRanges
import app.listeners.GameInfoPopup
import app.navigation.MelneVelJackpotProvider
import app.navigation.ImageLoader
import app.navigation.Registrable
import app.ui.binding.CasinoMelnevelBinding
import app.ui.event.PresentationEventMessage
import casino.pod.CasinoMelneVelModel
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.gamespage.CasinoTileType
import com.calbeza.component.components.casino.gamespage.CasinoTileType.PatternLayout.getTileType
import com.calbeza.component.components.casino.gamespage.CasinoTileType.PatternLayout.isLastInRow
import com.calbeza.component.components.casino.gamespage.CasinoTileType.PatternLayout.numberInRow
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired
import com.calbeza.notabene.Parcels

class CasinoMelnevelViewHolder(val binding: CasinoMelnevelBinding) :
  RecyclerView.ViewHolder(binding.root),
  Registrable {

  companion object {

    private const val JACKPOT_UPDATE = 1
    private const val JACKPOT_TAIL_SIZE = 13
    private const val DOT_CHAR = '.'
    val TAG: String = CasinoMelnevelViewHolder::class.java.canonicalName

    /**
     * Static bridge for the info button's check listener: checking shows the popup for this game,
     * and unchecking dismisses whatever popup the provider holds.
     */
    @JvmStatic
    fun onMelneVelInfoCheckedChanged(holder: CasinoMelnevelViewHolder, gameDictionary: GameDictionary, button: CompoundButton, isChecked: Boolean) {
      if (isChecked) {
        holder.gameInfoPopupProvider?.showPopup(holder.binding, gameDictionary)
      } else {
        holder.closeAnyGameInfoPopup()
      }
    }

    /**
     * Returns true for every message, including unknown what codes, so the handler treats each one
     * as consumed.
     */
    @JvmStatic
    fun handleMainThreadMessage(holder: CasinoMelnevelViewHolder, message: Message): Boolean {
      when (message.what) {
        JACKPOT_UPDATE -> holder.updateJackpot()
      }
      return true
    }
  }

  private val gameInfoPopupProvider: GameInfoPopup? =
    AppDepComponent.getComponentDep().gameInfoPopupProvider

  // refreshes the jackpot on the main thread
  private val mainThreadHandler: Handler =
    Handler(Looper.getMainLooper()) { message -> handleMainThreadMessage(this, message) }

  /**
   * Stays 0 until bind runs initJackpot, so jackpot lookups before the first bind use id 0.
   */
  private var gameId: Int = 0

  fun bind(
    gamesDictionary: DisplayableItem,
    melneVelIndex: Int,
    indexRange: IntRange,
  ) {
    // The item must be a GameDictionary; any other DisplayableItem throws ClassCastException here.
    val gameDictionary = gamesDictionary as GameDictionary

    if (isFullScreenApp()) {
      // Only the last tile in a row gets the listener built with these flags; other tiles get the
      // default listener.
      if (isLastInRow(melneVelIndex, indexRange)) {
        ViewCompat.setOnApplyWindowInsetsListener(
          binding.melneVelInfoButton,
          InsetsPaddingListener(
            false, false, true, false, null
          )
        )
      } else {
        ViewCompat.setOnApplyWindowInsetsListener(
          binding.melneVelInfoButton,
          InsetsPaddingListener()
        )
      }
      binding.melneVelInfoButton.apply {
        // Posted rather than called directly, so a fresh inset pass reaches the listener that was
        // just set.
        post { requestApplyInsets() }
      }
    }
    val tileType = getTileType(melneVelIndex, indexRange)
    val elementData = CasinoMelneVelModel(gameDictionary, tileType)
    customizeMelneVelForElement(elementData, melneVelIndex, indexRange)
  }
  
  private fun closeAnyGameInfoPopup() {
    gameInfoPopupProvider?.dismiss()
  }

  private fun customizeMelneVelClickListener(gameDictionary: GameDictionary) {
    // Tapping a tile first dismisses any open info popup, then wraps the game in a Bundle and
    // reports the tap to analytics.
    binding.melneVelElement.setOnClickListener {
      closeAnyGameInfoPopup()
      val bundle = Bundle()
      bundle.putParcelable(
        "GAME_DICTIONARY_KEY",
        Parcels.wrap(gameDictionary)
      )
      PresentationEventMessage(UIEventMessageType.CASINO_PLAY_GAME, bundle)
      AppDepComponent.getComponentDep().analyticsHandler.tagGame(
        AnalyticsTags.Events.GAME_POD_TAPPED.getTag(),
        gameDictionary
      )
    }
  }

  private fun customizeMelneVelForElement(
    melneVelModel: CasinoMelneVelModel,
    melneVelIndex: Int,
    indexRange: IntRange,
  ) {
    updateMelneVelImageViewLayoutParams(melneVelIndex, indexRange)
    initMelneVelImageView(melneVelModel)
    initJackpot(melneVelModel)

    binding.melneVelElement.contentDescription = melneVelModel.gameDictionary.gameName

    customizeMelneVelClickListener(melneVelModel.gameDictionary)

    customizeMelneVelInfoButton(melneVelModel.gameDictionary)
  }

  private fun customizeMelneVelInfoButton(gameDictionary: GameDictionary) {
    binding.melneVelInfoButton.let { melneVelInfoButton ->

      melneVelInfoButton.isChecked = false
      melneVelInfoButton.contentDescription = gameDictionary.gameName

      melneVelInfoButton.setOnCheckedChangeListener { button, isChecked -> onMelneVelInfoCheckedChanged(this, gameDictionary, button, isChecked) }
    }
  }

  @org.greenrobot.eventbus.Subscribe
  fun onEventMessage(event: UIEventMessage_OneSecTimerFired) {
    // Only queues a message; the update itself runs later on the main looper.
    mainThreadHandler.sendEmptyMessage(JACKPOT_UPDATE)
  }

  private fun getJackpotProvider(): MelneVelJackpotProvider =
    AppDepComponent.getComponentDep().jackpotProvider.prisatiaOfMelneVelProvider

  override fun register() {
    AppDepComponent.getComponentDep().eventBus.register(this)
  }

  override fun unregister() {
    AppDepComponent.getComponentDep().eventBus.unregister(this)
  }

  private fun initMelneVelImageView(melneVelModel: CasinoMelneVelModel) {
    binding.melneVelImageView.let {
      melneVelModel.loadPodImage(
        it,
        object : ImageLoader.ImageLoadCallback {
          override fun getMetaData(): Map<String, String> = ImageLoader.sourceAndTypeMetaData(
            TAG,
            melneVelModel.debugName
          )
        }
      )
    }
  }

  private fun initJackpot(melneVelModel: CasinoMelneVelModel) {
    gameId = melneVelModel.gameDictionary.gameId
    // Games without a jackpot hide the label at once; otherwise the first value is shown now,
    // without waiting for the next timer tick.
    if (getJackpotProvider().isJackpotEnabled(gameId)) {
      updateJackpot()
    } else {
      binding.casinoPodJackpot.visibility = View.GONE
    }
  }

  private fun updateJackpot() {
    getJackpotProvider().getJackpot(gameId).let { _jackpot ->
      if (!_jackpot.isNullOrEmpty()) {
        val indexRanges =
          _jackpot.getIndexRanges(DOT_CHAR, _jackpot.lastIndex)
        val spannableString = SpannableString(_jackpot)
        for (range in indexRanges) {
          spannableString.setSpan(
            AbsoluteSizeSpan(JACKPOT_TAIL_SIZE, true),
            range.first,
            range.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }

        binding.casinoPodJackpot.text = spannableString
      }
      // A null or empty jackpot hides the label but keeps its old text; a non-empty one sets new
      // text and shows it.
      binding.casinoPodJackpot.visibility = if (_jackpot.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
  }

  fun onViewDetachedFromWindow() {
    // Dismisses only when this tile's info button is checked, so detaching other tiles leaves the
    // open popup alone.
    if (binding.melneVelInfoButton.isChecked) {
      closeAnyGameInfoPopup()
    }
  }

  fun onViewRecycled() {
    // Clears the image so a reused holder does not show the previous game's picture while the next
    // one loads.
    binding.melneVelImageView.setImageDrawable(null)
  }

  private fun isFullScreenApp() =
    com.calbeza.component.AppDepComponent.getComponentDep().isFeatureEnabled(
      HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp
    )

  private fun updateMelneVelImageViewLayoutParams(
    index: Int,
    indexRange: IntRange,
  ) {
    // In full-screen mode the width comes from the window: on API 30+ it is the window bounds
    // minus the left and right system-bar insets, and on older versions it is the real display
    // size.
    val screenWidth: Int = if (isFullScreenApp()) {
      val windowManager = AppDepComponent.getComponentDep().appContext.getSystemService(
        Context.WINDOW_SERVICE
      ) as WindowManager
      val windowPoint = Point()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowPoint.x = windowManager.currentWindowMetrics.bounds.width()
        windowPoint.y = windowManager.currentWindowMetrics.bounds.height()
        val insets = windowManager.currentWindowMetrics.windowInsets.getInsets(
          WindowInsets.Type.systemBars()
        )
        windowPoint.x -= (insets.left)
        windowPoint.x -= (insets.right)
      } else {
        windowManager.defaultDisplay.getRealSize(windowPoint)
      }
      windowPoint.x
    } else {
      AppDepComponent.getComponentDep().resources.displayMetrics.widthPixels
    }
    val params = binding.melneVelImageView.layoutParams
    // Example: a width of 1080 with numberInRow 3 gives 360; a Letterbox tile is then 180 high and
    // a Pillarbox tile is 720.
    params.width = screenWidth / numberInRow(index, indexRange)
    params.height = when (getTileType(index, indexRange)) {
      CasinoTileType.Letterbox -> params.width / 2
      CasinoTileType.Pillarbox -> params.width * 2
    }
    binding.melneVelImageView.layoutParams = params
  }

}
