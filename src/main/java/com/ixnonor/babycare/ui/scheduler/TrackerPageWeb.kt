/*
 * Shows a baby sleep-schedule tool as bundled HTML pages in a WebView and links those pages to the
 * app in both directions. The page calls the app by opening bridge URLs, which handleUrlLoading
 * catches. The app calls the page by loading javascript: URLs. The intent's "type" extra picks the
 * mode and fills baby and scheduleEntry before init starts the first page. In a new schedule, the
 * form sends its answers as a track-data URL, which transformJson turns into payLoad. The schedule
 * page then asks for load-track-data, and the API result is shown and kept in scheduleEntry, which
 * save or delete later acts on.
 */
package com.ixnonor.babycare.ui.scheduler

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityTrackerPageWebBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.network.ApiCallsHelper
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.utils.calculateAge
import com.ixnonor.babycare.utils.captureFullPageAndShare
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toast

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackerPageWeb : AppCompatActivity() {
    lateinit var binding : ActivityTrackerPageWebBinding
    var TAG = "logff"
    /**
     * Read by nearly every step (name, dob, gender, premature, id). It must be set before init
     * runs, since the page callbacks read it.
     */
    lateinit var baby: Baby
    /**
     * Last sleep-tracker API result, kept so it can be wrapped with babyInfo and sent to the page.
     */
    var apiResponse = JsonObject()
    /**
     * Request body for getSleepTrackerData. It starts empty and is replaced by transformJson when
     * the form submits, or by parsing scheduleEntry.payload in updateData.
     */
    var payLoad = JsonObject()
    /**
     * The record that saveData inserts and deletePopup removes. Each API response replaces it with
     * a fresh instance built from the response and payLoad.
     */
    lateinit var scheduleEntry : ScheduleEntry
    /**
     * True only in "display" mode. It makes load-track-data replay the stored scheduleJson instead
     * of calling the API. A regenerate request sets it back to false.
     */
    var isDisplaySchedule =  false
    /**
     * Guards the single forced reload in onPageFinished. It is never reset, so only the first
     * finished page of this activity is reloaded.
     */
    var isReloaded =  false
    var params = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackerPageWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // "update" and "display" expect ScheduleEntry JSON in "data" and Baby JSON in "baby",
            // while "new" expects Baby JSON in "data". A missing extra makes !! throw, the outer
            // catch absorbs it, and init never runs.
            when(intent.getStringExtra("type")){
                "update" ->{
                    scheduleEntry = Gson().fromJson(
                        intent.getStringExtra("data")!!,
                        ScheduleEntry::class.java
                    )
                    baby = Gson().fromJson(
                        intent.getStringExtra("baby")!!,
                        Baby::class.java
                    )
                    init()

                }

                "new" ->{
                    try {
                        // A new schedule starts from a default entry, which only gains content
                        // after the first API response.
                        scheduleEntry = ScheduleEntry()
                        baby = Gson().fromJson(
                            intent.getStringExtra("data"),
                            Baby::class.java
                        )
                        init()
                    }catch (e : Exception){
                    }
                }

                "display" ->{
                    scheduleEntry = Gson().fromJson(
                        intent.getStringExtra("data")!!,
                        ScheduleEntry::class.java
                    )
                    baby = Gson().fromJson(
                        intent.getStringExtra("baby")!!,
                        Baby::class.java
                    )
                    isDisplaySchedule = true
                    init()
                }

                else ->{
                    // An absent or unknown type closes the screen without setting baby, so the
                    // logging below throws on the lateinit read and the outer catch absorbs that.
                    finish()
                }
            }

            Log.e("askldjasd", "baby-> "+Gson().toJson(baby))
            Log.e("askldjasd", "scheduleEntry-> "+Gson().toJson(scheduleEntry))
        } catch (e : Exception){

        }
    }

    /**
     * Shows either the loading overlay or the WebView, never both.
     */
    fun showLoading(stat: Boolean, msg: String = "") {
        if (stat) {
            binding.incLoading.root.show()
            binding.webview.hide()
            Log.e(TAG, "DISMISS SHOW LOADING")
        } else {
            binding.incLoading.root.hide()
            binding.webview.show()
            Log.e(TAG, "DISMISS LOADING")
        }
    }

    /**
     * Inserts the current scheduleEntry through DbUtils. The screen closes only from onSuccess,
     * and a failure is logged while the user stays on the page.
     */
    fun saveData(){
        DbUtils(applicationContext).addNewSchedule(scheduleEntry,object : DbUtils.DbOperationListener{
            override fun onSuccess() {
                Log.e("aaksjdhsda", "INSERTED")
                toast("Saved")
                finish()
            }

            override fun onFailure(error: String) {
                Log.e("aaksjdhsda", "FAILED TO INSERT "+error)
            }

        })
    }

    /**
     * Rebuilds payLoad from the stored entry's payload string, fetches again, sends the result to
     * the page, and replaces scheduleEntry the same way as the load-track-data path.
     */
    fun updateData(){
        payLoad = JsonParser.parseString(scheduleEntry.payload).asJsonObject
        ApiCallsHelper(applicationContext).getSleepTrackerData(payLoad) {
            // An empty JsonObject from the helper is treated as a failed request.
            if (it.size() == 0) {
                toast("Something went wrong, try again later")
                finish()
            }
            apiResponse = it
            val jsonObject = JsonObject()
            var babyInfo = JsonObject().apply {
                addProperty("avatar", "")
                addProperty("name", baby.babyName)
                addProperty("age", baby.dob?.calculateAge())
            }
            jsonObject.add("apiResponse", apiResponse)
            jsonObject.add("babyInfo", babyInfo)
            Log.e("aaksjdhsda", Gson().toJson(jsonObject))
            // The JSON text is placed directly into the call as a JavaScript object literal, so no
            // quoting is added around it.
            binding.webview.loadUrl("javascript:loadData($jsonObject);")
            scheduleEntry = ScheduleEntry(
                scheduleEntry.id,
                System.currentTimeMillis(),
                baby.id,
                jsonObject.toString(),
                payLoad.toString()
            )
            Log.e("aaksjdhsda", Gson().toJson(scheduleEntry))
        }
    }

    /**
     * Returns false for a null birth time. A birth time in the future gives a negative difference
     * and so returns true.
     */
    fun isLessThanAMonthOld(timeInMillis: Long?): Boolean {
        if (timeInMillis == null) return false
        val currentTimeMillis = System.currentTimeMillis()
        // Thirty days is 2,592,000,000 ms, which is more than Int.MAX_VALUE (2,147,483,647).
        // Starting from the Long 1000L keeps the whole product in Long.
        val thirtyDaysInMillis = (1000L) * 60 * 60 * 24 * 30
        return (currentTimeMillis - timeInMillis) < thirtyDaysInMillis
    }
    fun init() {
        showLoading(true)
        // JavaScript must be on for both the page scripts and the javascript: calls the activity
        // loads later.
        binding.webview.getSettings().setJavaScriptEnabled(true)
        if (isDisplaySchedule){
            // "saved" tells the page it is showing a stored schedule. For a baby 10 days old the
            // URL ends in "?saved&showalert", and for one 40 days old it ends in "?saved".
            binding.webview.loadUrl("file:///android_asset/baby_tracker_web/schedule.html?saved"+ if(isLessThanAMonthOld(baby.dob)) "&showalert" else "")
        } else {
            // The form page load is queued on the view's message queue instead of starting at
            // once.
            binding.webview.post {
                binding.webview.loadUrl("file:///android_asset/baby_tracker_web/tracker.html")
            }
        }

    binding.webview.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Any finished page, including the reload and later pages, hides the loading overlay.
            showLoading(false)
            // The first finished load is followed by a single reload
            if (!isReloaded) {
                binding.webview.reload()
                isReloaded = true
            }
            // After the regenerate URL loads tracker.html?regenerate, the stored payload is pushed
            // into the form. It is passed as raw JSON, while the log line beside it shows the
            // value in quotes.
            if (url != null && url.contains("regenerate")) {
                Log.e("akjdhskad", "regenrate")
                binding.webview.loadUrl("javascript:inserData(" + scheduleEntry.payload + ");")
                Log.e("akjdhskad", "javascript:inserData('" + scheduleEntry.payload + "');")
            }
        }

        // A null request makes the Uri's toString give "null". That string matches no bridge
        // prefix, so the WebView is left to handle it.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()

            return handleUrlLoading(url)
        }

        // Older WebView versions call this String overload, so both overloads pass through the
        // same handler.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrlLoading(url)
        }


    }
    }

    // Handles the bridge URLs opened by the web page to call into the app
    private fun handleUrlLoading(url: String?): Boolean {
            // Returning false lets the WebView load the URL itself.
            if(url == null) return false
            Log.e("alkjhdasd",url)
            // Each check below is an independent substring test, not an else-if chain, so every
            // matching branch runs.
            if (url.contains("http://bridge.app.example/regenerate")){
                // Leaves display mode so that the next load-track-data fetches fresh data, then
                // reopens the form with the query that onPageFinished looks for.
                isDisplaySchedule = false
                binding.webview.loadUrl("file:///android_asset/baby_tracker_web/tracker.html?regenerate")
                Log.e("adkjsad","payload-> ${scheduleEntry.payload}")
                Log.e("adkjsad","scheduleJson-> ${scheduleEntry.scheduleJson}")
            }
            if(url.contains("http://bridge.app.example/load-birthdate")){
                // Sends the birth date as yyyy-MM-dd. A null dob becomes 0L, which is the epoch
                // date in the device's time zone.
                binding.webview.loadUrl("javascript:insertBirthDate('"+convertMillisToDateString(baby.dob?:0L)+"');")
                Log.e("alkjhdasd","insertBirthDate('"+convertMillisToDateString(baby.dob?:0L)+"')")
            }
            if (url.contains("http://bridge.app.example/load-track-data")) {
                Log.e("askldjasd", "135 -> "+Gson().toJson(baby))
                // Saved schedules are replayed from the stored JSON without a network call. New or
                // regenerated ones are fetched using the payLoad set by the track-data branch.
                if (isDisplaySchedule){
                    binding.webview.loadUrl("javascript:loadData(" + scheduleEntry.scheduleJson + ");")
                } else {
                    Log.e("askldjasd", "141 -> "+Gson().toJson(baby))
                    ApiCallsHelper(applicationContext).getSleepTrackerData(payLoad) {
                        if (it.size() == 0) {
                            toast("Something went wrong, try again later")
                            finish()
                        }
                        Log.e("askdjhsd", Gson().toJson(baby))
                        Log.e("alkjhdasd", "Response -> " + it)
                        apiResponse = it
                        val jsonObject = JsonObject()
                        // A response whose text contains "undefined" anywhere is treated as a
                        // failure, and the return stops the data from reaching the page.
                        if (apiResponse.toString().contains("undefined")){
                            toast(getString(R.string.something_went_wrong_try_again_later))
                            finish()
                            return@getSleepTrackerData
                        }
                        var babyInfo = JsonObject().apply {
                            addProperty("avatar", "")
                            addProperty("name", baby.babyName)
                            addProperty("age", baby.dob?.calculateAge())
                        }
                        jsonObject.add("apiResponse", apiResponse)
                        jsonObject.add("babyInfo", babyInfo)
                        Log.e("aaksjdhsda1", Gson().toJson(jsonObject))
                        Log.e("aaksjdhsda2", jsonObject.toString())
                        binding.webview.loadUrl("javascript:loadData($jsonObject);")
                        // This rebuilt entry is what a later save request stores.
                        scheduleEntry = ScheduleEntry(
                            scheduleEntry.id,
                            System.currentTimeMillis(),
                            baby.id,
                            jsonObject.toString(),
                            payLoad.toString()
                        )
                        Log.e("aaksjdhsda", Gson().toJson(scheduleEntry))
                    }
                }
            }
            // Deleting waits for the user to confirm in a dialog.
            if (url.contains("http://bridge.app.example/delete")){
                deletePopup()
            }
            if (url.contains("http://bridge.app.example/share")){
                // Capture runs 1000 ms later on the main looper instead of at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.webview.captureFullPageAndShare(this@TrackerPageWeb)
                }, 1000)

            }
            if (url.contains("http://bridge.app.example/save")){
                saveData()
            }
            // The part after the prefix is URL-encoded JSON from the form. For example,
            // "%7B%22numberOfNaps%22%3A3%7D" decodes to {"numberOfNaps":3}. Loading schedule.html
            // afterwards leads the page to ask for load-track-data.
            if (url.contains("http://bridge.app.example/track-data/")){
                try {
                    Log.e("sdsadsads", "here")
                    val params = url.split("http://bridge.app.example/track-data/")[1]
                    val decodedString = URLDecoder.decode(params, "utf-8")
                    Log.e("sdsadsads", "string-> " + decodedString)
                    Log.e("sdsadsads", decodedString)
                    payLoad = transformJson(decodedString)
                    Log.e("payLoadJsonData", "final -> "+Gson().toJson(payLoad))
                    // "?" is used here, unlike the "&" in init, because showalert is the only
                    // query parameter on this URL.
                    binding.webview.loadUrl("file:///android_asset/baby_tracker_web/schedule.html"+if(isLessThanAMonthOld(baby.dob)) "?showalert" else "")
                }catch (e: Exception){
                    Log.e("sdsadsads", e.message.toString())
                }
            }
            // The decoded data is only logged and shown as a toast, with no further effect.
            if (url.contains("http://bridge.app.example/data/")) {
                try {
                    // Extract the parameters from the URL
                    val params = url.split("http://bridge.app.example/data/")[1]
                    val decodedString = URLDecoder.decode(params, "utf-8")
                    Log.e("alkjhdasd",decodedString)
                    toast(decodedString)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The stories host and the bridge URLs are claimed, so the page stays where it is.
            return if (url.contains("https://stories.bridge.app.example/") || url.contains("http://bridge.app.example/")){
                true
            } else false
        }

    /**
     * Profile fields always come from baby, never from the input. Missing form fields fall back to
     * a 08:00–18:00 window, 4 naps and empty lists, so the input {} yields all the defaults. A
     * field of the wrong JSON type throws, which the track-data branch catches and logs.
     */
    fun transformJson(inputJson: String): JsonObject {
        Log.e("payLoadJsonData1", "input -> " +inputJson)
        val gson = Gson()

// Parse the input JSON string
        val jsonObject = JsonParser.parseString(inputJson).asJsonObject

// Create a new JsonObject for the output
        val outputObject = JsonObject()


        outputObject.addProperty("gender", baby.gender)
        outputObject.addProperty("birthdate", convertMillisToDateString(baby.dob?:0L))
        outputObject.addProperty("isPremature", baby.premature)

        val daySleepWindow = jsonObject.getAsJsonObject("daySleepWindow") ?: JsonObject()
        val startTime = daySleepWindow.get("startTime")?.asString ?:"08:00"
        val endTime = daySleepWindow.get("endTime")?.asString ?:"18:00"
        val sleepWindowObject = JsonObject().apply {
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
        }
        outputObject.add("daySleepWindow", sleepWindowObject)


        val numberOfNaps = jsonObject.get("numberOfNaps")?.asInt ?: 4
        outputObject.addProperty("numberOfNaps", numberOfNaps)


        val optionalDetails = jsonObject.getAsJsonObject("optionalDetails") ?: JsonObject()
        val optionalDetailsObject = JsonObject().apply {
            // Each list is rebuilt from the elements' string values and turned back into a JSON
            // array by toJsonTree.
            add("nutrition", gson.toJsonTree(optionalDetails.getAsJsonArray("nutrition")?.map { it.asString } ?: emptyList<String>()))
            add("activities", gson.toJsonTree(optionalDetails.getAsJsonArray("activities")?.map { it.asString } ?: emptyList<String>()))
            add("activitiesToRemember", gson.toJsonTree(optionalDetails.getAsJsonArray("activitiesToRemember")?.map { it.asString } ?: emptyList<String>()))
        }
        outputObject.add("optionalDetails", optionalDetailsObject)
        Log.e("payLoadJsonData1", "outputObject -> " +outputObject)
        return outputObject
    }

    /**
     * The result uses the device's default time zone and locale, so the same millis can give a
     * different day on devices in different zones.
     */
    fun convertMillisToDateString(millis: Long): String {
        // Define the date format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Create a Calendar instance
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        // Format the date using the defined format
        return dateFormat.format(calendar.time)
    }


    /**
     * Only the positive button deletes anything, and Close just dismisses the dialog.
     */
    fun deletePopup() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_sleep_schedule))
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete))
        builder.setPositiveButton(getString(R.string.delete)) { dialog, which ->
            // Handle Yes button click
            MainScope().launch {
                // The DAO delete runs on the IO dispatcher. The preference write, toast and finish
                // then switch back to Main, because they touch the UI.
                withContext(Dispatchers.IO) {
                    AppClass.appDb.scheduleEntryDao().deleteScheduleEntry(scheduleEntry)
                    withContext(Dispatchers.Main){
                        AppClass.appPref.putBoolean("schedule_added", true)
                        toast(getString(R.string.schedule_deleted))
                        finish()
                    }
                }
            }
        }
        builder.setNegativeButton("Close") { dialog, which ->
            // Handle No button click
            dialog.dismiss()
        }
        builder.show()
    }
}
