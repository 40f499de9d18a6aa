/*
 * Lets the user pick a baby before opening the tracker page. onCreate loads every stored baby off
 * the main thread. It then either lists them or, when there are none, shows an alert leading to
 * the add-child screen. Picking a baby sends it as JSON to TrackerPageWeb with type "new" and
 * closes this screen.
 */
package com.ixnonor.babycare.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivitySelectBabyBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.ui.adapters.BabyListAdapter
import com.ixnonor.babycare.ui.scheduler.TrackerPageWeb
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.showAlertPopupWithAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectBabyActivity : AppCompatActivity() {

    lateinit var binding: ActivitySelectBabyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectBabyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getBabies()
    }

    fun showBabyListView(list: ArrayList<Baby>) {
        try {
            binding.rcViewBabyList.layoutManager =
                LinearLayoutManager(applicationContext)
            binding.rcViewBabyList.isNestedScrollingEnabled = false

            // Only the tapped baby is used, and position and action are ignored. finish() removes
            // this screen, so backing out of the tracker does not land here.
            val babyListAdapter = BabyListAdapter(
                list,
                hideEdit = true,
                onClick = { baby, position, action ->
                    val intent = Intent(applicationContext, TrackerPageWeb::class.java)
                    intent.putExtra("type", "new")
                    intent.putExtra("data", Gson().toJson(baby))
                    startActivity(intent)
                    finish()
                })
            binding.rcViewBabyList.adapter = babyListAdapter
        } catch (e: Exception) {
        }
    }

    fun getBabies() {
        MainScope().launch {
            withContext(Dispatchers.IO) {

                // The DAO result is copied into an ArrayList because showBabyListView takes that
                // type.
                val userKids = withContext(Dispatchers.IO) {
                    ArrayList(AppClass.appDb.babyDao().getBabyAll())
                }

                // View binding and the alert must run on the main thread, so work switches back to
                // Main here.
                withContext(Dispatchers.Main) {
                    if (userKids.isNotEmpty()) {
                        showBabyListView(userKids)
                    } else {
                        // This screen is not finished here, so it stays under AddBabyActivity. The
                        // list is loaded only in onCreate, so it is not reloaded when the user
                        // returns.
                        this@SelectBabyActivity.showAlertPopupWithAction(
                            TAlert(
                                "No Baby Found",
                                "Add At least one child",
                                btn1 = "Add Child",
                                type = 2
                            ),
                            binding.root,
                            onClicked = {
                                startActivity(Intent(applicationContext, AddBabyActivity::class.java))
                                AppClass.appPref.putBoolean("instant_add_child_with_schedule", true)
                            })
                    }
                }
            }
        }
    }
}
