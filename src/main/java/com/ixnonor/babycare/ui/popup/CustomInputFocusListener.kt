package com.ixnonor.babycare.ui.popup

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.ItemData
import kotlin.jvm.internal.Ref

/**
 * Focus handler that forwards to PopupHelper.onCustomInputFocusChange. Both the captured view and
 * the view whose focus changed are passed, with hasFocus as the new focus state.
 */
class CustomInputFocusListener(
    val clickAddCustom: RelativeLayout,
    val etCustomData: EditText,
    val selectedItem: Ref.ObjectRef<String>,
    val fromEditText: Ref.BooleanRef,
    val rcView: RecyclerView,
    val rootView: View,
    val listOfItems: ArrayList<ItemData>,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        PopupHelper.onCustomInputFocusChange(this.clickAddCustom, this.etCustomData, this.selectedItem, this.fromEditText, this.rcView, this.rootView, this.listOfItems, view, hasFocus)
    }
}
