package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class BindSetIconAndLaunch(
    private val baby: Ref.ObjectRef<Baby>,
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val intentEdit: Intent,
) {
    /**
     * Sets ImageView resources directly, so it must be called on the main thread. A type outside
     * 101..110 matches no branch and leaves the recycled holder unchanged.
     */
    suspend operator fun invoke() {
        // Log type codes 101..110 pick the row icon and the matching row filler
        when (dataLog.type) {
            101 -> {
                // Each filler runs in its own new MainScope coroutine, so invoke returns before
                // the row is filled.
                MainScope().launch {
                    DataLogItem01Sleep(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            102 -> {
                // The icon is set at once, before the filler coroutine starts.
                holder.itemBinding.icon.setImageResource(R.drawable.icon_activity_01)
                MainScope().launch {
                    DataLogItem02Activity(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            103 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_feeding_01)
                MainScope().launch {
                    DataLogItem03Feeding(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            104 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_pumping_01)
                MainScope().launch {
                    // Unlike the other fillers, the pumping filler takes no baby reference.
                    DataLogItem04Pumping(dataLog, holder, adapter, intentEdit).invoke()
                }
            }

            105 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_solids_01)
                MainScope().launch {
                    DataLogItem05Solids(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            106 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_medicine_01)
                MainScope().launch {
                    DataLogItem06Medicine(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            107 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_diaper_01)
                MainScope().launch {
                    DataLogItem07Nappy(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            108 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_potty_01)
                MainScope().launch {
                    DataLogItem08Potty(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            109 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_log_growth_01)
                MainScope().launch {
                    DataLogItem09Growth(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }

            110 -> {
                holder.itemBinding.icon.setImageResource(R.drawable.icon_temperature_01)
                MainScope().launch {
                    DataLogItem10Temperature(dataLog, holder, adapter, baby, intentEdit).invoke()
                }
            }
        }
    }
}
