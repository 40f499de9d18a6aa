package com.ixnonor.babycare.ui.popup

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.ItemData
import kotlin.jvm.internal.Ref

/**
 * Focus handler that forwards to PopupHelper.handleLambda9Focus. Both the captured view and the
 * view whose focus changed are passed, with z as the new focus state.
 */
class PopupHelperExternalSyntheticLambda9(
    val relativeLayout: RelativeLayout,
    val editText: EditText,
    val objectRef: Ref.ObjectRef<String>,
    val booleanRef: Ref.BooleanRef,
    val recyclerView: RecyclerView,
    val view: View,
    val arrayList: ArrayList<ItemData>,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, z: Boolean) {
        PopupHelper.handleLambda9Focus(this.relativeLayout, this.editText, this.objectRef, this.booleanRef, this.recyclerView, this.view, this.arrayList, view, z)
    }
}
