/*
 * Shows DataLog entries as list rows and wires up each row's actions. Binding a row replaces any
 * earlier load for that holder with a new coroutine. The coroutine hands BindOnIo an empty Baby
 * reference, the holder, the adapter and the row's edit Intent. The edit icon later starts that
 * same Intent, a long press asks before deleting the record through DbUtils, and a plain tap goes
 * to the onClick callback.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.databinding.AdapterItemOverviewBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.modules.EditModuleActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class OverViewListAdapter(
    val mContext: Context,
    val dataLogList : ArrayList<DataLog>,
    val onClick : (DataLog, Int, Int)->Unit
) : RecyclerView.Adapter<OverViewListAdapter.DataLogViewHolder>() {

    inner class DataLogViewHolder(val itemBinding: AdapterItemOverviewBinding) : RecyclerView.ViewHolder(itemBinding.root){
        // The load of the entry bound last; a rebind cancels it, so it cannot fill the reused row.
        var loadJob: Job? = null

        fun bind(dataLog : DataLog, position : Int, onClick : (DataLog, Int, Int)->Unit){

            // The Intent is created on each bind and shared with the load below, so the edit click
            // starts it with whatever extras it holds at the moment of the tap.
            val intent = Intent(mContext, EditModuleActivity::class.java)
            intent.putExtra("dataLogType", dataLog.type)
            // The reference starts with no Baby in it and is passed to BindOnIo along with the
            // holder and adapter.
            val baby = Ref.ObjectRef<Baby>()
            loadJob?.cancel()
            // Each bind creates a new MainScope, and only the returned Job is kept.
            loadJob = MainScope().launch {
                BindOnIo(baby, dataLog, this@DataLogViewHolder, this@OverViewListAdapter, intent)()
            }


            itemBinding.imgEdit.setOnClickListener {
                mContext.startActivity(intent)
            }

            itemBinding.root.setOnLongClickListener {

                AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.delete_record))
                    .setMessage(mContext.getString(R.string.do_you_want_to_delete_this_record))
                    .setPositiveButton(mContext.getString(R.string.delete)){ dialogInterface, _ ->
                        DbUtils(mContext).deleteRecord(dataLog, DeleteRecordListener(this@OverViewListAdapter, position))
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(mContext.getString(R.string.keep_it)){ dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()

                // Returning true consumes the long press, so the tap listener does not also fire.
                true
            }

            itemBinding.root.setOnClickListener {
                // This adapter always passes 0 as the third argument.
                onClick(dataLog,position,0)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataLogViewHolder {

        val itemBinding = AdapterItemOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DataLogViewHolder(itemBinding)

    }

    override fun onBindViewHolder(holder: DataLogViewHolder, position: Int) {

        holder.bind(dataLogList[position], position, onClick)

    }

    override fun getItemCount(): Int = dataLogList.size

}
