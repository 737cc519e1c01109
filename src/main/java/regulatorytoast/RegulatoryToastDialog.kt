/*
 * Builds the toast from its argument bundle in onViewCreated. The layout chosen in injectLayout
 * decides which binding the view getters cast to. The list adapter reads the shared items list
 * through dataSource, and a CountDownTimer rewrites the closing label each second. Later toasts
 * come in over the event bus, pass through the UI event queue and reach uiReadyToBeUpdated, which
 * appends their row to the same list. onDestroyView cancels the timer, so a running countdown
 * stops when the view is destroyed.
 */
package regulatorytoast

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.DisplayableItem
import app.base.BaseDialogFragment
import app.device2.bet365PatternReplace
import app.navigation.UiEvent
import app.ui.binding.RegulatoryToastDialogBinding
import app.ui.binding.RegulatoryToastDialogDarkBinding
import casino.adapter.CasinoListAdapter
import casino.adapter.RegulatoryDataSource
import casino.adapter.RegulatoryItem
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastModel
import com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * Account-limit toast: a title, the breach rows and a "closing in" countdown. It closes itself when
 * the countdown ends and then reports REGULATORY_TOAST_DISMISSED. Toasts that arrive while it is
 * shown (ADDITIONAL_REGULATORY_TOAST) add their rows to it. In game it uses the dark layout.
 */
class RegulatoryToastDialog : BaseDialogFragment<ViewBinding>() {

    /**
     * The adapter reads this same list through dataSource, so each change must be followed by
     * notifyDataSetChanged.
     */
    private val items: MutableList<DisplayableItem> = mutableListOf()
    private var countDownTimer: CountDownTimer? = null
    private var isDark = false

    private val dataSource = object : RegulatoryDataSource {
        override fun <T> getDataSet(): List<DisplayableItem> = items

        override fun getParameters(): Bundle = RegulatoryDataSource.ParameterDefaults.getParameters(this)
    }

    private lateinit var listAdapter: CasinoListAdapter

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Runs before any binding exists, and the three getters below depend on the layout picked
        // here. With no presentation layer, the light layout is used.
        isDark = _presentationLayer?.isRegulatoryToastDark() ?: false
        return if (isDark) RegulatoryToastDialogDarkBinding.inflate(inflater, container, false)
        else RegulatoryToastDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Tries the dark binding first and falls back to the light one. A binding of neither type
     * throws ClassCastException.
     */
    private val titleView: TextView
        get() = (binding as? RegulatoryToastDialogDarkBinding)?.regulatoryToastTitle
            ?: (binding as RegulatoryToastDialogBinding).regulatoryToastTitle

    private val closingLabel: TextView
        get() = (binding as? RegulatoryToastDialogDarkBinding)?.regulatoryToastClosingLabel
            ?: (binding as RegulatoryToastDialogBinding).regulatoryToastClosingLabel

    private val recyclerView: RecyclerView
        get() = (binding as? RegulatoryToastDialogDarkBinding)?.regulatoryToastRecyclerView
            ?: (binding as RegulatoryToastDialogBinding).regulatoryToastRecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = RegulatoryToastModel.Companion.getRegulatoryToastModelFromBundle(arguments)

        // Must come before addItem, which calls notifyDataSetChanged on this lateinit adapter.
        listAdapter = CasinoListAdapter(dataSource, isDark)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = listAdapter

        titleView.text = model?.title
        addItem(model)
        // A missing text or start count gives an empty label and a zero-length timer, which
        // finishes straight away, so the dialog dismisses itself.
        startCountDown(model?.closingIn ?: "", model?.countDownStart ?: 0)
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun addItem(model: RegulatoryToastModel?) {
        // A model with no detail adds no row, and so does a null model.
        model?.detail?.let {
            items.add(RegulatoryItem(it, model.detailValue))
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The label is the closing-in text with "{0}" standing for the seconds left.
     */
    private fun startCountDown(closingIn: String, seconds: Int) {
        closingLabel.text = closingIn.bet365PatternReplace(seconds.toString())
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up. With 2400 ms left, (2400 + 999) / 1000 = 3, and with 1 ms left the
                // label still reads 1.
                closingLabel.text = closingIn.bet365PatternReplace(((millisUntilFinished + 999) / 1000).toString())
            }

            override fun onFinish() {
                // Cleared so onDestroyView finds no finished timer to cancel.
                countDownTimer = null
                dismiss()
                // Built after dismiss, so the dismissal is reported once the dialog is already
                // closing.
                UIEventMessage_RegulatoryToast(UIEventMessageType.REGULATORY_TOAST_DISMISSED)
            }
        }.start()
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_RegulatoryToast) = addToUIEventQueue(eventMessage)

    override fun uiReadyToBeUpdated(uiEventMessage: UiEvent) {
        if (uiEventMessage.uiEventType == UIEventMessageType.ADDITIONAL_REGULATORY_TOAST) {
            // A dataObject that is not a Bundle is passed on as null.
            addItem(RegulatoryToastModel.Companion.getRegulatoryToastModelFromBundle(uiEventMessage.dataObject as? Bundle))
        }
        // Every event, this one included, still goes to the base handling.
        super.uiReadyToBeUpdated(uiEventMessage)
    }

    companion object {
        /**
         * canonicalName can be null in Java, hence the nullable type.
         */
        val TAG: String? = RegulatoryToastDialog::class.java.canonicalName
    }
}
