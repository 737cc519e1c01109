/*
 * A dropdown view that builds its items from XML attributes, marks the last chosen row in the open
 * list, shows or clears an error message and error line below it, and maps the chosen text to a
 * session length in minutes. The view reads its attributes in obtain, which builds the adapter and
 * registers this class as the selection listener. onItemSelected records the chosen text and
 * position, which getDropDownView and getSelectedItem later read. obtain uses binding, so
 * onInflate must run before it, or the lateinit property throws.
 */
package com.calbeza.component.components.slots.slotspinner

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ui.binding.SlotsSpainDropDownBinding

import app.resources2.ColorResources
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.StyleableIds

import com.calbeza.component.widgets.ConstraintLayoutVBViewBase

class SlotCustomSpinner(context: Context, val attributeSet: AttributeSet) : ConstraintLayoutVBViewBase(context, attributeSet),
    AdapterView.OnItemSelectedListener, TextWatcher {

    private lateinit var binding: SlotsSpainDropDownBinding
    /**
     * True only while the error message and line are visible, so that selecting a row or changing
     * the error text dismisses the error only once.
     */
    private var isShowError = false
    private var isShowErrorLine = true
    private var selectedItemText = ""
    private var errorMessage = ""
    /**
     * Starts at 0 and is updated on every selection; getDropDownView compares each row against it
     * to pick the highlighted style.
     */
    var previouslySelectedPosition = 0

    init {
        initializeCustomView()
    }

    override fun assign() {
        setTextWatcher()
    }

    override fun getStyleableRes() = StyleableIds.SlotCustomSpinner

    override fun obtain(typedArray: TypedArray) {
        // The last entry is preselected at start and never visible in the open list.
        val items = typedArray.getTextArray(StyleableIds.SlotCustomSpinner_android_entries).toList()
        errorMessage = typedArray.getString(StyleableIds.SlotCustomSpinner_errorMessageSpinner).toString()
        // Defaults to true when the attribute is absent; when false, showError does nothing at
        // all.
        isShowErrorLine = typedArray.getBoolean(StyleableIds.SlotCustomSpinner_displayErrorLine, true)
        initArrayAdapter(items)
    }

    override fun onInflate() {
        binding = SlotsSpainDropDownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        // Kept as text so that getSelectedItem can match it against string resources.
        selectedItemText = parent.getItemAtPosition(pos).toString()
        previouslySelectedPosition = pos
        if (isShowError) dismissError()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun setSelectedRow(pos: Int){
        binding.dropDownMenu.setSelection(pos)
    }

    private fun initArrayAdapter(items: List<CharSequence>) {
        // With 5 items, lastSpinnerItem is 4 and bottomRow is 3, so row 3 gets the bottom-row
        // drawables and row 4 is hidden; with one item, bottomRow is -1 and matches no row.
        val lastSpinnerItem = items.size-1
        val bottomRow = lastSpinnerItem-1
        val adapter = object: ArrayAdapter<CharSequence>(context, LayoutIds.slot_spinner_item, items){
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Passing null instead of convertView inflates a fresh row each time, so the
                // hidden state or the left bar set on one row never carries over to a reused view.
                val myView = super.getDropDownView(position, null, parent) as TextView
                if(position == previouslySelectedPosition){
                    when (position) {
                        bottomRow -> changePreviouslySelectedRowDisplay(
                            myView,
                            DrawableIds.spinner_background_bottom_row_selected,
                            DrawableIds.green_bar_bottom_row
                        )

                        // INVISIBLE rather than GONE, so the row keeps its height in the list.
                        items.lastIndex -> myView.visibility = View.INVISIBLE
                        else -> changePreviouslySelectedRowDisplay(
                            myView,
                            DrawableIds.spinner_background_selected,
                            DrawableIds.green_bar
                        )
                    }
                }else{
                    when (position) {
                        bottomRow -> {
                            myView.setTextColor(ContextCompat.getColor(myView.context, ColorResources.Grey33))
                            myView.background = ContextCompat.getDrawable(myView.context, DrawableIds.spinner_background_bottom_row)
                        }
                        items.lastIndex -> myView.visibility = View.INVISIBLE
                        else -> {
                            myView.setTextColor(ContextCompat.getColor(myView.context, ColorResources.Grey33))
                            myView.background = ContextCompat.getDrawable(myView.context, DrawableIds.spinner_background_unselected)
                        }
                    }
                }
                return myView
            }
        }
        adapter.setDropDownViewResource(LayoutIds.slot_spain_dropdown_tv)
        binding.dropDownMenu.adapter = adapter
        // Set before the listener is attached.
        binding.dropDownMenu.setSelection(items.lastIndex)
        binding.dropDownMenu.onItemSelectedListener = this
    }

    private fun changePreviouslySelectedRowDisplay(myView: TextView, drawableId: Int, borderHighlight: Int){
        myView.setCompoundDrawablesWithIntrinsicBounds(borderHighlight, 0, 0, 0)
        // Truncates density plus 0.1 to whole pixels: density 2.0 gives 2, 2.75 gives 2 and 0.95
        // gives 1.
        val paddingDp = (myView.resources.displayMetrics.density +0.1f).toInt()
        // Right padding stays 0 while the other sides use the computed value.
        myView.setPadding(paddingDp, paddingDp, 0, paddingDp)
        myView.background = ContextCompat.getDrawable(myView.context, drawableId)
        myView.setTextColor(ContextCompat.getColor(myView.context, ColorResources.Grey47))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Watches the error text view, so any change to its text while the error is shown hides it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (isShowError) dismissError()
    }

    fun showError() {
        if (isShowErrorLine) {
            // Cleared before the text is set, so the text change that onTextChanged sees does not
            // dismiss the error being shown; it is set to true again afterwards.
            isShowError = false
            binding.spinnerErrorText.apply {
                visibility = View.VISIBLE
                text = errorMessage
            }
            isShowError = true
            binding.spinnerErrorLine.visibility = View.VISIBLE
        }
    }

    private fun dismissError() {
        binding.spinnerErrorText.visibility = View.GONE
        binding.spinnerErrorLine.visibility = View.GONE
        isShowError = false
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun setTextWatcher() {
        binding.spinnerErrorText.addTextChangedListener(this)
    }

    fun getSelectedItem(): SessionValue {
        // Text that matches no resource, including the empty text before any selection, gives
        // SELECT_OPTION.
        return when (selectedItemText) {
            resources.getString(StringResources.five_minutes) -> SessionValue.FIVE_MINUTE
            resources.getString(StringResources.ten_minutes) -> SessionValue.TEN_MINUTE
            resources.getString(StringResources.fifteen_minutes) -> SessionValue.FIFTEEN_MINUTE
            resources.getString(StringResources.thirty_minutes) -> SessionValue.THIRTY_MINUTE
            resources.getString(StringResources.one_hr) -> SessionValue.ONE_HOUR
            resources.getString(StringResources.two_hr) -> SessionValue.TWO_HOUR
            resources.getString(StringResources.four_hr) -> SessionValue.FOUR_HOUR
            resources.getString(StringResources.twelve_hr) -> SessionValue.TWELVE_HOUR
            resources.getString(StringResources.one_day) -> SessionValue.ONE_DAY
            resources.getString(StringResources.seven_days) -> SessionValue.SEVEN_DAYS
            resources.getString(StringResources.four_weeks) -> SessionValue.FOUR_WEEKS
            else -> SessionValue.SELECT_OPTION
        }
    }

    /**
     * value is the length in minutes: ONE_DAY is 24 × 60 = 1440, SEVEN_DAYS is 7 × 1440 = 10080
     * and FOUR_WEEKS is 28 × 1440 = 40320.
     */
    enum class SessionValue(val value: Int) {
        SELECT_OPTION(0),
        FIVE_MINUTE(5),
        TEN_MINUTE(10),
        FIFTEEN_MINUTE(15),
        THIRTY_MINUTE(30),
        ONE_HOUR(60),
        TWO_HOUR(120),
        FOUR_HOUR(240),
        TWELVE_HOUR(720),
        ONE_DAY(1440),
        SEVEN_DAYS(10080),
        FOUR_WEEKS(40320)
    }
}
