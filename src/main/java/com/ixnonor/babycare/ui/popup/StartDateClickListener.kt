package com.ixnonor.babycare.ui.popup

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Click handler that forwards the tapped view and its captured state to
 * PopupHelper.showStartDatePicker. The Ref holders are shared, so the handler reads their current
 * values.
 */
class StartDateClickListener(
    val calendarRef: Ref.ObjectRef<Calendar>,
    val context: Context,
    val etStartDate: EditText,
    val startDate: Ref.LongRef,
    val tvAlert: TextView,
) : View.OnClickListener {

    override fun onClick(view: View) {
        PopupHelper.showStartDatePicker(this.calendarRef, this.context, this.etStartDate, this.startDate, this.tvAlert, view)
    }
}
