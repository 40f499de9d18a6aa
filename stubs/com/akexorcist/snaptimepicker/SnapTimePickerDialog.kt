// Stand-in for com.akexorcist.snaptimepicker.SnapTimePickerDialog (snap-time-picker, not served
// by any registry): a time-picker dialog built the way PumpingLogFragment builds it. The user
// picks hours and minutes on two NumberPickers; OK hands them to the listener.
package com.akexorcist.snaptimepicker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

class SnapTimePickerDialog : DialogFragment() {

    private var listener: ((hour: Int, minute: Int) -> Unit)? = null
    private var pickers: Pair<NumberPicker, NumberPicker>? = null

    fun setListener(listener: (hour: Int, minute: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val args = requireArguments()
        val padding = (16 * context.resources.displayMetrics.density).toInt()

        val title = TextView(context).apply {
            args.getInt(ARG_TITLE).takeIf { it != 0 }?.let { setText(it) }
            textSize = 20f
            setPadding(padding, padding, padding, padding)
            args.getInt(ARG_THEME_COLOR).takeIf { it != 0 }
                ?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
            args.getInt(ARG_TITLE_COLOR).takeIf { it != 0 }
                ?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
        val hourPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 23
            value = savedInstanceState?.getInt(STATE_HOUR) ?: 0
        }
        val minutePicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 59
            value = savedInstanceState?.getInt(STATE_MINUTE) ?: 0
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(hourPicker)
            addView(label(args.getInt(ARG_PREFIX), padding))
            addView(minutePicker)
            addView(label(args.getInt(ARG_SUFFIX), padding))
        }
        pickers = hourPicker to minutePicker

        return AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setView(row)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                hourPicker.clearFocus()
                minutePicker.clearFocus()
                listener?.invoke(hourPicker.value, minutePicker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pickers?.let {
            outState.putInt(STATE_HOUR, it.first.value)
            outState.putInt(STATE_MINUTE, it.second.value)
        }
    }

    private fun label(@StringRes text: Int, padding: Int) = TextView(requireContext()).apply {
        if (text != 0) setText(text)
        setPadding(padding / 2, 0, padding, 0)
    }

    class Builder {
        private val args = Bundle()

        fun setTitle(@StringRes title: Int) = apply { args.putInt(ARG_TITLE, title) }
        fun setPrefix(@StringRes prefix: Int) = apply { args.putInt(ARG_PREFIX, prefix) }
        fun setSuffix(@StringRes suffix: Int) = apply { args.putInt(ARG_SUFFIX, suffix) }
        fun setThemeColor(@ColorRes color: Int) = apply { args.putInt(ARG_THEME_COLOR, color) }
        fun setTitleColor(@ColorRes color: Int) = apply { args.putInt(ARG_TITLE_COLOR, color) }

        fun build() = SnapTimePickerDialog().also { it.arguments = Bundle(args) }
    }

    private companion object {
        const val ARG_TITLE = "title"
        const val ARG_PREFIX = "prefix"
        const val ARG_SUFFIX = "suffix"
        const val ARG_THEME_COLOR = "themeColor"
        const val ARG_TITLE_COLOR = "titleColor"
        const val STATE_HOUR = "hour"
        const val STATE_MINUTE = "minute"
    }
}
