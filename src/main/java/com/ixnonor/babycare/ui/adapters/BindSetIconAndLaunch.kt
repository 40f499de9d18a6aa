/*
 * Sets the row icon from the log type and starts the matching filler, which reads the category
 * record, paints the card and stores the record in the edit intent. The baby comes through the Ref
 * filled by BindLoadBaby, so fillers read its name after the lookup. Sleep and temperature fillers
 * are written inline; the other types are handed to helpers or loader classes.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BindSetIconAndLaunch(
    private val baby: Ref.ObjectRef<Baby>,
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val intentEdit: Intent,
) {
    /**
     * Runs on Main. A type outside 101..110 sets no icon and launches nothing, so a reused holder
     * keeps what an earlier binding drew.
     */
    suspend operator fun invoke() {
        // Log type codes 101..110 pick the row icon and the matching row filler
        when (dataLog.type) {
            101 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_sleep_01)
                // Each filler runs in its own child coroutine of the row's load, so invoke returns
                // before the row is filled, and a rebind of the row cancels it.
                CoroutineScope(coroutineContext).launch {
                    // The record read runs on IO, so the database is not queried on Main.
                    withContext(Dispatchers.IO) {

                        // tId keys the record in its category table, while dataLog.type only picks
                        // which table is read.
                        val sleepData = AppClass.appDb.sleepDataDao().getSleepDataById(dataLog.tId)

                        // View updates switch back to Main after the read.
                        withContext(Dispatchers.Main) {

                            holder.itemBinding.card
                                .setCardColor(adapter.mContext, R.color.category_color_sleep)

                            // When no sleep record exists, the safe call yields null and toString
                            // shows the text "null" as the heading.
                            holder.itemBinding.tvHeading
                                .text = (sleepData?.toCardText(baby.element.babyName!!)).toString()

                            holder.itemBinding.tvSubHeading.hide()

                            // Writes into the caller's Intent object, so this extra is what that
                            // intent carries afterwards; a missing record serializes as the JSON
                            // text "null".
                            intentEdit.putExtra("data", Gson().toJson(sleepData))

                        }
                    }
                }
            }

            102 -> {
                // Types 102 and 103 hand off to task classes that receive the Ref itself.
                holder.itemBinding.icon.setImageResource(R.drawable.icon_activity_01)
                CoroutineScope(coroutineContext).launch {
                    ActivityCardIoTask(dataLog, holder, adapter, baby, intentEdit).run()
                }
            }

            103 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_feeding_01)
                CoroutineScope(coroutineContext).launch {
                    FeedingCardIoTask(dataLog, holder, adapter, baby, intentEdit).run()
                }
            }

            104 -> {
                // The pumping filler is passed no baby.
                holder.itemBinding.icon.setImageResource(R.drawable.icon_pumping_01)
                CoroutineScope(coroutineContext).launch {
                    adapter.bindDataLogPumping(dataLog, holder, adapter, intentEdit)
                }
            }

            105 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_solids_01)
                CoroutineScope(coroutineContext).launch {
                    adapter.bindDataLogSolidFood(dataLog, holder, adapter, baby, intentEdit)
                }
            }

            106 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_medicine_01)
                CoroutineScope(coroutineContext).launch {
                    // Medicine and diaper fillers get baby.element read at this point, which is
                    // already the looked-up Baby.
                    dispatchMedicineCard(dataLog, holder, adapter, baby.element, intentEdit)
                }
            }

            107 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_diaper_01)
                CoroutineScope(coroutineContext).launch {
                    dispatchDiaperCard(dataLog, holder, adapter, baby.element, intentEdit)
                }
            }

            108 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_potty_01)
                CoroutineScope(coroutineContext).launch {
                    // Potty and growth use loader classes that take the Ref and run through
                    // load().
                    DataLogPottyLoader(dataLog, holder, adapter, baby, intentEdit).load()
                }
            }

            109 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_log_growth_01)
                CoroutineScope(coroutineContext).launch {
                    DataLogGrowthLoader(dataLog, holder, adapter, baby, intentEdit).load()
                }
            }

            110 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_temperature_01)
                CoroutineScope(coroutineContext).launch {
                    // Same read-then-paint sequence as sleep, using the temperature table and
                    // color.
                    withContext(Dispatchers.IO){
                        val temperatureData = AppClass.appDb.dataTemperatureDao().getDataTemperatureById(dataLog.tId)

                        withContext(Dispatchers.Main){

                            holder.itemBinding.card
                                .setCardColor(adapter.mContext, R.color.category_color_temperature)

                            holder.itemBinding.tvHeading
                                .text = temperatureData?.toCardText(baby.element.babyName!!).toString()

                            holder.itemBinding.tvSubHeading.hide()

                            intentEdit.putExtra("data", Gson().toJson(temperatureData))

                        }
                    }
                }
            }
        }
    }
}
