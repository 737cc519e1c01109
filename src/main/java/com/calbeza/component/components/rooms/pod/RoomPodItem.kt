/*
 * Builds a bingo room "pod" card by inflating a view-binding layout into this ConstraintLayout and
 * filling its child views from a BingoSchedulePodModel. Every public view property is a getter
 * that reads the lateinit binding, so the binding has to be assigned in onInflate before any of
 * them is used. setRoomViewModel is the main entry point: it sets the texts, the countdown
 * gradient, the visibility flags and both buttons in one pass, and preBuy decides which button
 * ends up visible.
 */
package com.calbeza.component.components.rooms.pod

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.AttrRes
import app.resources2.ColorResources
import app.resources2.StyleableIds
import app.rooms.BingoSchedulePodModel
import app.ui.binding.RoomsPodCountdownContainerViewBinding
import app.ui.binding.RoomsPodInfoContainerBinding
import app.ui.binding.RoomsPodItemBinding
import com.calbeza.component.widgets.ConstraintLayoutVBViewBase
import com.calbeza.component.widgets.DualDropTextView

class RoomPodItem(context: Context, attributeSet: AttributeSet) :
    ConstraintLayoutVBViewBase(context, attributeSet) {

    /**
     * Assigned only in onInflate; reading it, or any getter below, before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomsPodItemBinding: RoomsPodItemBinding
    /**
     * Each getter re-reads the binding on every access and holds no view reference of its own.
     */
    val countdownContainerView: RoomsPodCountdownContainerViewBinding get() = roomsPodItemBinding.countdownContainerView
    val countdownTextView: DualDropTextView get() = countdownContainerView.countdownTextView
    val infoTextContainer: LinearLayout get() = roomsPodItemBinding.infoTextContainer
    val jackpotTextView: TextView get() = roomsPodItemBinding.jackpotTextView
    val layoutRoomsPodInfoContainer: RoomsPodInfoContainerBinding get() = roomsPodItemBinding.layoutRoomsPodInfoContainer
    val linkButtonDualDropTextView: DualDropTextView get() = roomsPodItemBinding.linkButtonDualDropTextView
    val roomsPodCardView: CardView get() = roomsPodItemBinding.roomsPodCardView
    val roomsPodImageView: ImageView get() = roomsPodItemBinding.roomsPodImageView
    val roundedButton: AppCompatButton get() = roomsPodItemBinding.roundedButton
    val textViewRollOn: TextView get() = roomsPodItemBinding.textViewRollOn
    val textViewRoomName: TextView get() = roomsPodItemBinding.textViewRoomName
    val textViewRoomType: TextView get() =roomsPodItemBinding.textViewRoomType
    val textViewXToGo: TextView get() = roomsPodItemBinding.textViewXToGo
    val roomPodTagContainer: ConstraintLayout get() = roomsPodItemBinding.roomPodTagContainer
    val roomPodTagImageView: ImageView get() = roomsPodItemBinding.roomPodTagImageView

    init {
        initializeCustomView()
        // Tints the tag icon once at construction, even though setRoomViewModel later hides its
        // container.
        roomPodTagImageView.setColorFilter(context.getColor(ColorResources.Green28FFBB))
    }

    // Pre-buy rooms show the link button, all others the rounded button
    private fun setButtonsVisibility(visible: Boolean) {
        // Both calls use GONE, so the hidden button frees its layout space.
        setLinkBtnVisibility(visible)
        setRoundedBtnVisibility(!visible)
    }

    private fun setJackpot(value: String) {
        // An empty value does not clear the text, so any jackpot set earlier stays on screen.
        if(value.isNotEmpty()) { jackpotTextView.text = value}
    }

    private fun setTagContainerVisibility(visible: Boolean) {
        roomPodTagContainer.visibility = if (visible) { View.VISIBLE } else { View.GONE }
    }

    /**
     * GONE removes the view from layout, so its neighbours can shift into the freed space.
     */
    private fun setVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) { View.VISIBLE } else { View.GONE }
    }

    /**
     * INVISIBLE hides the view but keeps its space, so toggling X-to-go or roll-on never moves the
     * other views.
     */
    private fun setVisibilityToInvisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) { View.VISIBLE } else { View.INVISIBLE }
    }

    /**
     * Intentionally empty; this view has nothing to assign here.
     */
    override fun assign() {
    }

    override fun getStyleableRes(): IntArray {
        return StyleableIds.RoomPodItem
    }

    fun initLinkBtn(btnText: String, listener: OnClickListener? = null) {
        linkButtonDualDropTextView.text = btnText
        // Reads the gradient colours from resources as an int array each time the button is set
        // up.
        val gradientLinkBtn = linkButtonDualDropTextView.resources.getIntArray(AttrRes.gradientLinkBtn)
        linkButtonDualDropTextView.applyGradient(true, false, gradientLinkBtn)
        linkButtonDualDropTextView.setOnClickListener(listener)
    }

    fun initRoundedBtn(btnText: String, listener: OnClickListener? = null) {
        roundedButton.text = btnText
        roundedButton.setOnClickListener(listener)
    }

    /**
     * The typed array is ignored, so no XML attributes configure this view.
     */
    override fun obtain(typedArray: TypedArray) {
    }

    override fun onInflate() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        roomsPodItemBinding = RoomsPodItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCardCostItem(infoText: String) {
        layoutRoomsPodInfoContainer.cardCostTextViewInfoPod.text = infoText
    }

    fun setCountdownText(countdownText: String) {
        countdownTextView.text = countdownText
    }

    fun setCountdownVisibility(isVisible: Boolean) {
        setVisibility(countdownContainerView.root, isVisible)
    }

    fun setGamePrizeItem(infoText: String) {
        layoutRoomsPodInfoContainer.gamePrizeTextViewInfoPod.text = infoText
    }

    fun setInfoItemContainerVisibility(isVisible: Boolean) {
        setVisibility(layoutRoomsPodInfoContainer.root, isVisible)
    }

    fun setInfoTextContainerVisibility(isVisible: Boolean) {
        setVisibility(infoTextContainer, isVisible)
    }

    fun setLinkBtnVisibility(isVisible: Boolean) {
        setVisibility(linkButtonDualDropTextView, isVisible)
    }

    fun setPlayersInRoomItem(infoText: String) {
        layoutRoomsPodInfoContainer.playersInRoomTextViewInfoPod.text = infoText
    }

    fun setRollOnVisibility(isVisible: Boolean) {
        setVisibilityToInvisible(textViewRollOn, isVisible)
    }

    fun setRoomName(roomName: String) {
        textViewRoomName.text = roomName
    }

    fun setRoomPodImage(imageResId: Int) {
        roomsPodImageView.setImageResource(imageResId)
    }

    fun setRoomType(roomType: String) {
        textViewRoomType.text = roomType
    }

    /**
     * Both buttons are given the same listener and text on every call; only their visibility
     * differs, chosen by preBuy at the end.
     */
    fun setRoomViewModel(roomViewModel: BingoSchedulePodModel, listener: OnClickListener? = null) {
        setRoomName(roomViewModel.roomName)
        setRoomType("${roomViewModel.roomType}")
        // The tag container is hidden on every bind, whatever the model contains.
        setTagContainerVisibility(false)
        updateCountdownText(roomViewModel.nextGameStart, roomViewModel.shouldShowCountdownGradient())
        setJackpot(roomViewModel.jackpot)
        // The string template turns the player count into text, for example 12 becomes "12".
        setPlayersInRoomItem("${roomViewModel.playersInRoom}")
        setCardCostItem(roomViewModel.cardCost)
        setGamePrizeItem(roomViewModel.gamePrize)
        setXToGoVisibility(roomViewModel.xToGo)
        setRollOnVisibility(roomViewModel.rollOn)
        initLinkBtn("Pre-Buy", listener)
        initRoundedBtn("Play", listener)
        setButtonsVisibility(roomViewModel.preBuy)
    }

    fun setRoundedBtnVisibility(isVisible: Boolean) {
        setVisibility(roundedButton, isVisible)
    }

    fun setXToGoVisibility(isVisible: Boolean) {
        setVisibilityToInvisible(textViewXToGo, isVisible)
    }

    /**
     * Despite its name, this returns nothing and always re-applies the countdown gradient, passing
     * isVisible as the first flag.
     */
    fun shouldShowCountdownGradient(isVisible: Boolean) {
        val countdownGradient = resources.getIntArray(AttrRes.gradientColorsBingoRoomPodCountdown)
        countdownTextView.applyGradient(isVisible, true, countdownGradient)
    }

    fun updateCountdownText(countdownText: String, applyGradient: Boolean) {
        // The gradient is skipped only when it is wanted and already applied. For example, true
        // with no gradient yet applies it, true with a gradient already present skips the call,
        // and false calls shouldShowCountdownGradient(false) on every update.
        if (!applyGradient || !countdownTextView.hasAppliedGradient())
            shouldShowCountdownGradient(applyGradient)
        // The text is set after any gradient change, whichever branch was taken.
        setCountdownText(countdownText)
    }

}
