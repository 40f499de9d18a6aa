package com.ixnonor.babycare.ui.popup

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Click handler that forwards the tapped view and its captured state to
 * PopupHelper.handleLambda16Click. The Ref holders are shared, so the handler reads their current
 * values.
 */
class PopupHelperExternalSyntheticLambda16(
    val objectRef: Ref.ObjectRef<Calendar>,
    val context: Context,
    val editText: EditText,
    val longRef: Ref.LongRef,
    val textView: TextView,
) : View.OnClickListener {

    override fun onClick(view: View) {
        PopupHelper.handleLambda16Click(this.objectRef, this.context, this.editText, this.longRef, this.textView, view)
    }
}
