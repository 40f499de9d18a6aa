package com.ixnonor.babycare.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.AdapterItemOverviewBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.modules.EditModuleActivity
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists DataLog entries as colored cards; each card loads its own record by type, opens the editor
 * on the edit icon, and asks before deleting on long press.
 */
class OverViewListAdapter(
    val mContext: Context,
    private val dataLogList : ArrayList<DataLog>,
    val onClick : (DataLog, Int, Int)->Unit
) : RecyclerView.Adapter<OverViewListAdapter.DataLogViewHolder>() {

    /**
     * Inner so bind can use the adapter's mContext and pass the adapter to the delete listener.
     */
    inner class DataLogViewHolder(private val itemBinding: AdapterItemOverviewBinding) : RecyclerView.ViewHolder(itemBinding.root){

        fun bind(dataLog : DataLog, position : Int, onClick : (DataLog, Int, Int)->Unit){

            // The type is added now; each load branch adds the record as JSON under "data" once it
            // has been read.
            val intent = Intent(mContext, EditModuleActivity::class.java)
            intent.putExtra("dataLogType", dataLog.type)
            // A shared holder, so the IO lookup can set the baby and the card code and load
            // helpers can read it later.
            val baby = Ref.ObjectRef<Baby>()
            // Each bind starts a new MainScope coroutine. The click and long-click listeners below
            // are set right away, without waiting for the load.
            MainScope().launch {

                withContext(Dispatchers.IO){
                    // With no type, the block ends here: no baby lookup and no card content,
                    // though the listeners are still set.
                    val dataLogType = dataLog.type ?: return@withContext
                    AppClass.appDb.babyDao().getBabyById(dataLog.babyId)
                        .let { baby.element = it }
                    withContext(Dispatchers.Main) {

                        // The type is a string resource id, so records are matched by comparing
                        // resolved text. If two resources had the same text, the first matching
                        // branch would win.
                        val module = mContext.getString(dataLogType)

                        // Each record type loads its own data off the main thread and then fills the card
                        when (module) {

                            // A child of the enclosing withContext, which waits for it to finish.
                            mContext.getString(R.string.sleep) ->
                                launch {
                                    withContext(Dispatchers.IO) {

                                        val sleepData = AppClass.appDb.sleepDataDao().getSleepDataById(dataLog.tId)

                                        withContext(Dispatchers.Main) {

                                            itemBinding.card
                                                .setCardColor(mContext, R.color.category_color_sleep)

                                            // The name is read only when a record was found. If
                                            // none was found, the null result turns into the text
                                            // "null".
                                            itemBinding.tvHeading
                                                .text = (sleepData?.toCardText(baby.element.babyName!!)).toString()

                                            itemBinding.tvSubHeading.hide()

                                            intent.putExtra("data", Gson().toJson(sleepData))

                                        }
                                    }
                                }

                            mContext.getString(R.string.temperature) ->
                                launch {
                                    withContext(Dispatchers.IO){
                                        val temperatureData = AppClass.appDb.dataTemperatureDao().getDataTemperatureById(dataLog.tId)

                                        withContext(Dispatchers.Main){

                                            itemBinding.card
                                                .setCardColor(mContext, R.color.category_color_temperature)

                                            itemBinding.tvHeading
                                                .text = temperatureData?.toCardText(baby.element.babyName!!).toString()

                                            itemBinding.tvSubHeading.hide()

                                            intent.putExtra("data", Gson().toJson(temperatureData))

                                        }
                                    }
                                }

                            mContext.getString(R.string.diaper_change) ->
                                loadDiaperData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.growth) ->
                                loadGrowthData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            // Feeding, nursing and pumping all load through loadFeedData.
                            mContext.getString(R.string.feeding) ->
                                loadFeedData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.nursing) ->
                                loadFeedData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.pumping) ->
                                loadFeedData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.notes) ->
                                loadNoteData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.milestone_text) ->
                                loadMilestoneData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.height) ->
                                loadHeightData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                            mContext.getString(R.string.weight) ->
                                loadWeightData(dataLog, this@DataLogViewHolder, this@OverViewListAdapter,
                                    baby, intent)

                        }
                    }
                }
            }


            itemBinding.imgEdit.setOnClickListener {
                mContext.startActivity(intent)
            }

            itemBinding.root.setOnLongClickListener {

                AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.delete_record))
                    .setMessage(mContext.getString(R.string.do_you_want_to_delete_this_record))
                    .setPositiveButton(mContext.getString(R.string.delete)){ dialogInterface, _ ->
                        DbUtils(mContext).deleteRecord(dataLog, RecordDeleteListener(this@OverViewListAdapter, position))
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(mContext.getString(R.string.keep_it)){ dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }

            itemBinding.root.setOnClickListener {
                // The third argument is always 0 here.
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
