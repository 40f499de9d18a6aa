/*
 * Lists the user's favorite videos from the local database in a single-column RecyclerView, or
 * shows an empty-state layout when there are none. The list is reloaded in onResume, so it
 * reflects changes made elsewhere each time the screen comes back into view. The database read
 * runs on the IO dispatcher, and all view updates switch back to the main dispatcher. Tapping an
 * item opens VideoPlayerActivity with the item serialized to JSON.
 */
package com.ixnonor.babycare.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityFavoritesVideosBinding
import com.ixnonor.babycare.ui.adapters.FavVideoListAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesVideosActivity : AppCompatActivity() {
    lateinit var binding: ActivityFavoritesVideosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * A new query and a new adapter are created on every resume, including the first one after
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        showFavVideoList()
    }

    private fun showFavVideoList() {
        MainScope().launch {

            withContext(Dispatchers.IO) {
                val vidItems = AppClass.appDb.vidFavDao().getVideoItemAll()
                var favArray = vidItems as ArrayList

                // Views may only be touched on the main thread, so the result is handed back there
                // before any visibility or adapter change.
                withContext(Dispatchers.Main) {

                    // Only a non-empty list shows the RecyclerView; an empty result switches to
                    // noDataLayout below.
                    if (favArray.size > 0) {
                        binding.noDataLayout.visibility = View.GONE
                        try {

                            var adapt = FavVideoListAdapter(favArray, false,
                                onClick = { videoItem, callFrom, extraData ->
                                    val intent =
                                        Intent(applicationContext, VideoPlayerActivity::class.java)
                                    val videoItemJson = Gson().toJson(videoItem)
                                    intent.putExtra("videoItem", videoItemJson)
                                    startActivity(intent)

                                })
                            binding.rcViewFavVideos.apply {
                                isNestedScrollingEnabled = true
                                // A GridLayoutManager with a span count of 1 and vertical
                                // orientation lays the items out as a plain one-column list.
                                layoutManager =
                                    GridLayoutManager(applicationContext, 1, RecyclerView.VERTICAL, false)
                                adapter = adapt
                                visibility=View.VISIBLE
                                binding.noDataLayout.visibility=View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    } else {

                        binding.noDataLayout.visibility = View.VISIBLE
                        // INVISIBLE hides the list but keeps its space in the layout, unlike GONE.
                        binding.rcViewFavVideos.visibility=View.INVISIBLE

                    }
                }

            }

        }

    }
}
