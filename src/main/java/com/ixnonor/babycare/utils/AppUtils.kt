/*
 * Small Android helpers used across the app: connectivity checks, view tweaks such as fades and
 * immersive mode, image loading from files, assets or URLs, intents for browsing and sharing, and
 * date-range checks. Most are extension functions that act on the receiver at once and keep no
 * state of their own. Two helpers, disableSwitchWithCondition and setBabyDetails, read the
 * database through AppClass.appDb on the IO dispatcher and then switch to Main before touching
 * views. Network and intent helpers catch exceptions and print them rather than passing them to
 * the caller.
 */
package com.ixnonor.babycare.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.ui.onboarding.MainActivity
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Blocks the calling thread until one ping finishes, and reports online only when ping exits with
 * code 0. The finished process is then destroyed, which closes its streams.
 */
fun isConnected(): Boolean {
    val ping = Runtime.getRuntime().exec("ping -c 1 google.com")
    return (ping.waitFor() == 0).also { ping.destroy() }
}

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The initial value is set before the listener is attached, so applying defaultValue never calls
 * listener; only later user or code changes do.
 */
fun CheckBox.setCheckedWithListener(defaultValue: Boolean = false, listener: (Boolean) -> Unit) {
    isChecked = defaultValue
    setOnCheckedChangeListener { _, isChecked ->
        listener(isChecked)
    }
}

/**
 * Returns false only when there is no active network or it reports not connected; if the system
 * lookup throws, the trace is printed and the result is true.
 */
fun Context.isOnline(): Boolean {
    try {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = connectivityManager.activeNetworkInfo

        if ((net == null) || !net.isConnected) {
            return false
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return true
}

/**
 * Fades the view from full to zero opacity over 1000 ms with an accelerating curve.
 */
fun View.fadeOutAndHideView() {
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.interpolator = AccelerateInterpolator()
    fadeOut.duration = 1000

    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            // An AlphaAnimation without fillAfter does not keep its end state, so setting GONE
            // here stops the view from reappearing and frees its layout space.
            visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}
    })

    startAnimation(fadeOut)
}

/**
 * A missing file leaves the current image untouched; an existing file that cannot be decoded
 * yields a null bitmap, which clears the image.
 */
fun ImageView.loadFromFile(path: String) {
    val f = File(path)
    if (f.exists()) {
        val myBitmap = BitmapFactory.decodeFile(f.absolutePath)
        this.setImageBitmap(myBitmap)
    }
}

fun CircleImageView.loadFromFile(path: String) {
    val f = File(path)
    if (f.exists()) {
        val myBitmap = BitmapFactory.decodeFile(f.absolutePath)
        this.setImageBitmap(myBitmap)
    }
}

/**
 * The LAYOUT flags let content draw behind the status and navigation bars, and IMMERSIVE_STICKY
 * brings the hidden bars back only briefly after a swipe.
 */
fun View.hideSystemUI() {
    systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LOW_PROFILE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}

/**
 * An IOException while opening or reading the asset is swallowed, so the background stays as it
 * was.
 */
fun View.setBackgroundFromAssets(context: Context) {
    val assetManager = context.assets
    try {
        // Open the image in the AssetManager
        assetManager.open("colorbook/assets/images/bg.png").use { inputStream ->
            // Decode the InputStream into a Bitmap
            val drawable = BitmapFactory.decodeStream(inputStream)
            // Set the image as the view's background
            this.background = BitmapDrawable(this.resources, drawable)
        }
    } catch (ex: IOException) {
        // The background is left unchanged
    }
}

/**
 * Unlike setBackgroundFromAssets, this lets an IOException from the asset reach the caller.
 */
fun Context.getBitmapFromAssets(): BitmapDrawable {
    val assetManager = assets
    assetManager.open("colorbook/assets/images/bg.png").use { inputStream ->
        // Decode the InputStream into a Bitmap
        val drawable = BitmapFactory.decodeStream(inputStream)
        return BitmapDrawable(resources, drawable)
    }
}

/**
 * Center-crops the loaded image; the same system icon is shown while loading and when the load
 * fails.
 */
fun CircleImageView.setImageFromUrl(imgUrl: String) {
    val requestOption = RequestOptions()
        .centerCrop()
        .placeholder(android.R.drawable.stat_sys_headset)
        .error(android.R.drawable.stat_sys_headset)

    Glide.with(context).load(imgUrl).apply(requestOption).into(this)
}

/**
 * Same as the CircleImageView version but without center-crop, so the view's own scale type
 * applies.
 */
fun ImageView.setImageFromUrl(imgUrl: String) {
    val requestOption = RequestOptions()
        .placeholder(android.R.drawable.stat_sys_headset)
        .error(android.R.drawable.stat_sys_headset)

    Glide.with(context).load(imgUrl).apply(requestOption).into(this)
}

/**
 * Pads values up to 9 with a leading zero: 7 gives "07", while 12 gives "12".
 */
fun checkDigit(number: Int): String {
    return if (number <= 9) "0$number" else number.toString()
}

/**
 * Lowercases the region of the resource configuration's locale, so "US" becomes "us".
 */
fun getCountryCode(mContext: Context): String {
    val locale = mContext.resources.configuration.locale
    val country = locale.country
    return country.lowercase(Locale.getDefault())
}

fun String.openInBrowser(context: Context) {
    try {
        val webPage = Uri.parse(this)
        val myIntent = Intent(Intent.ACTION_VIEW, webPage)
        // NEW_TASK lets this start from a non-Activity context; any failure, such as no app to
        // handle the URI, is logged instead of thrown.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(myIntent)
    } catch (e: Exception) {
        Log.e("lisdkujsd", e.message.toString())
        e.printStackTrace()
    }
}

fun shareApp(context: Context) {
    try {
        val appUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val appName = context.getString(R.string.app_name)
        val shareText =
            "Hey, Just found the easiest way to track baby’s day – Try out this baby tracker $appUrl"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        // The chooser lets the user pick the target app; the subject carries the app name and the
        // text carries the store link built from the package name.
        context.startActivity(Intent.createChooser(shareIntent, "Share $appName App via"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Replaces any earlier checked-change listener and calls exactly one of the two callbacks per
 * change.
 */
fun SwitchCompat.setOnStateChangedListener(onSwitchON: () -> Unit, onSwitchOFF: () -> Unit) {
    setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            onSwitchON()
        } else {
            onSwitchOFF()
        }
    }
}

/**
 * In edit mode the view is hidden at once; otherwise it is shown only when the database holds more
 * than one baby.
 */
fun View.disableSwitchWithCondition(isEdit: Boolean) {
    if (isEdit) {
        this.hide()
    } else {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                // The DAO read runs on IO, and the result is handed back to Main because views may
                // only be changed there.
                val babiesList = AppClass.appDb.babyDao().getBabyAll()
                withContext(Dispatchers.Main) {
                    if (babiesList.size > 1) {
                        this@disableSwitchWithCondition.show()
                    } else {
                        this@disableSwitchWithCondition.hide()
                    }
                }
            }
        }
    }
}

/**
 * Loads one baby by id off the main thread and fills the name and image views; if no row matches,
 * both views keep their content.
 */
fun setBabyDetails(babyId: Int, tvName: TextView, image: ImageView) {
    Log.e("lkflsdd", "babyId-> $babyId")
    MainScope().launch {
        withContext(Dispatchers.IO) {
            val baby = AppClass.appDb.babyDao().getBabyById(babyId.toLong())
            withContext(Dispatchers.Main) {
                if (baby != null) {
                    tvName.text = baby.babyName?.capitalizeFirstLetter()
                    image.setImageResource(baby.imageId!!)
                }
            }
        }
    }
}

fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches by fully qualified class name against every running service the system reports.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * Shows the premium notice, stores premiumFromSettings as false, then opens MainActivity with the
 * fromCardView extra; any exception is printed.
 */
fun handleNonPremiumClick(applicationContext: Context) {
    try {
        applicationContext.toast(applicationContext.getString(R.string.premium_feature))
        applicationContext.getSharedPreferences("prefs.xml", 0).edit()
            .putBoolean("premiumFromSettings", false).apply()
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("fromCardView", "fromCardView")
        applicationContext.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null on either end gives false.
 */
fun isRangeMoreThanThreeDays(startTimestamp: Long?, endTimestamp: Long?): Boolean {
    if (startTimestamp == null || endTimestamp == null) {
        return false
    }
    // 3 × 24 × 60 × 60 × 1000 = 259,200,000, which fits in Int; the difference must exceed it
    // strictly, so exactly three days gives false.
    val threeDaysInMillis = 3 * 24 * 60 * 60 * 1000 // 3 days in milliseconds
    return (endTimestamp - startTimestamp) > threeDaysInMillis
}

/**
 * Equal timestamps count as valid, so a same-day range returns true.
 */
fun isEndDateSameOrFuture(startDateMillis: Long, endDateMillis: Long): Boolean {
    return endDateMillis >= startDateMillis
}
