/*
 * Runs the app's main screen. It swaps five fragments in one container from a bottom navigation
 * bar and hides the screen behind a loading layer for two seconds. It also asks for notification
 * permission, sends deep links to the sleep pages, toggles a premium popup that is part of the
 * layout, and steps through premium prompts driven by a launch counter. onCreate must fill
 * fragmentList before initBottomNavMenu and openFragmentNow index into it, and currentFragment,
 * set by every openFragmentNow, decides what back does. Prices, product ids and the launch counter
 * all live in the "prefs.xml" shared preferences.
 */
package com.ixnonor.babycare.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityHomeBinding
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.network.ApiCallsHelper
import com.ixnonor.babycare.network.FirebaseRemoteConfigHelper
import com.ixnonor.babycare.repo.getCategoryById
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import com.ixnonor.babycare.ui.onboarding.BuyConsumePremium
import com.ixnonor.babycare.ui.onboarding.GetPremium
import com.ixnonor.babycare.ui.pages.AddFragment
import com.ixnonor.babycare.ui.pages.BabyFragment
import com.ixnonor.babycare.ui.pages.OverViewPage
import com.ixnonor.babycare.ui.pages.SettingsFragment
import com.ixnonor.babycare.ui.pages.VideosFragment
import com.ixnonor.babycare.utils.animateBounce
import com.ixnonor.babycare.utils.iapads.OneTimeOfferUtils
import com.ixnonor.babycare.utils.iapads.PremiumPageActivity
import com.ixnonor.babycare.utils.iapads.show7DayPremiumDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : AppCompatActivity() {
    lateinit var binding : ActivityHomeBinding
    /**
     * Index order is relied on throughout: 0 VideosFragment for item_home, 1 OverViewPage for
     * item_overview, 2 AddFragment for item_record, 3 BabyFragment for item_baby, 4
     * SettingsFragment for item_settings.
     */
    lateinit var fragmentList : ArrayList<Fragment>
    /**
     * Written by each openFragmentNow call and read by showExiPopup; onCreate assigns it before
     * any back press can arrive.
     */
    lateinit var currentFragment : Fragment
    /**
     * showExiPopup shows this again after the No button only when it has been assigned, so reading
     * it unassigned never happens there.
     */
    lateinit var noDataAlert : AlertDialog
    lateinit var sharedPreferences : SharedPreferences
    lateinit var getPremium: GetPremium
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to true outright below API 33; on 33 and up it takes the result from
     * notificationPermissionLauncher.
     */
    var hasNotificationPermissionGranted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        // Called right after inflating, so fullView starts INVISIBLE behind the loading layout
        // until the timer below reverses it.
        showLoading(true)
        setContentView(binding.root)
        // The callback is empty, so nothing here waits on or reacts to the fetched config.
        FirebaseRemoteConfigHelper.fetchConfig(){}
        // The same store is opened again inside managePremiumPrompts, so both see the same counter
        // and flags.
        sharedPreferences = applicationContext.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        getPremium = GetPremium(this,this)
        fragmentList = arrayListOf()
        fragmentList.add(VideosFragment())//0
        fragmentList.add(OverViewPage())//1
        fragmentList.add(AddFragment())//2
        fragmentList.add(BabyFragment())//3
        fragmentList.add(SettingsFragment())//4
        // Clearing the tint list lets the outline and filled drawables swapped in by the listener
        // show their own colours instead of one tint.
        binding.bottomNav.itemIconTintList = null

        binding.bottomNav.inflateMenu(R.menu.bottom_nav_menu)

        initBottomNavMenu()
        // initBottomNavMenu has just committed VideosFragment; this replaces it with AddFragment,
        // matching the item_record tab it highlighted, so launch ends on the Add page with
        // currentFragment pointing at it.
        openFragmentNow(fragmentList[2])

        // TimerTask.run executes on the timer's background thread, so the view change is launched
        // in MainScope and run on Dispatchers.Main; after 2000 ms the loading layer goes away.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                MainScope().launch {
                    withContext(Dispatchers.Main) {
                        showLoading(false)
                    }
                }
            }
        }, 2000)

        // Launching works here because notificationPermissionLauncher is registered in a property
        // initializer, which runs before onCreate.
        getPermissions()
        ApiCallsHelper(applicationContext).getCategories()


        try{
            // With no "openPage" extra, the !! throws and the empty catch swallows it, so a normal
            // launch skips routing; any exception thrown from handleOpenPage is swallowed the same
            // way.
            var page =  intent.getStringExtra("openPage")!!
            handleOpenPage(page)
        }catch(_:Exception){

        }
        // Runs on every onCreate, so every creation of this activity counts as one app open for
        // the prompt sequence.
        managePremiumPrompts()
    }

    /**
     * Both recognised values open PageSliderActivity with category 101 serialized to JSON under
     * "data". Only "sleep_page" also parses the "baby" extra into a Baby and passes its id as
     * "babyId". If that extra is absent, Gson returns null, reading id throws, and the catch in
     * onCreate absorbs it. Any other page value does nothing.
     */
    fun handleOpenPage(page: String) {
                if (page == "sleep_page") {

                    val selectedBaby = Gson().fromJson(this.intent.getStringExtra("baby"), Baby::class.java)
                    val intent = Intent(applicationContext, PageSliderActivity::class.java)
                    val category = getCategoryById(101)
                    val categoryJson = Gson().toJson(category)
                    intent.putExtra("data", categoryJson)
                    intent.putExtra("babyId", selectedBaby.id)
                    startActivity(intent)
                }else if (page == "sleep_page_single") {
                    val intent = Intent(applicationContext, PageSliderActivity::class.java)
                    val category = getCategoryById(101)
                    val categoryJson = Gson().toJson(category)
                    intent.putExtra("data", categoryJson)
                    startActivity(intent)
                }
    }

    /**
     * Hides the action bar, and FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen's
     * decor bounds.
     */
    private fun enableFullScreen() {
        supportActionBar?.hide()

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * INVISIBLE keeps fullView's space in the layout while it is covered, whereas the loading
     * layout is removed entirely with GONE once loading ends.
     */
    fun showLoading(stat : Boolean){
        if(stat){
            binding.loadinglayout.visibility = View.VISIBLE
            binding.fullView.visibility = View.INVISIBLE
        }else {
            binding.loadinglayout.visibility = View.GONE
            binding.fullView.visibility = View.VISIBLE
        }
    }

    /**
     * replace drops whatever is in mainLayout and reuses the stored instance from fragmentList.
     * There is no addToBackStack, so back never pops fragments and always reaches onBackPressed
     * below. commit is asynchronous, but currentFragment is updated at once.
     */
    fun openFragmentNow(fragment : Fragment){
        currentFragment = fragment
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.mainLayout, fragment)
        transaction.commit()
    }

    /**
     * Once initBottomNavMenu has set the listener, changing selectedItemId fires it, so this swaps
     * both the highlighted icon and the fragment.
     */
    fun openTabById(menuId : Int){
        binding.bottomNav.selectedItemId = menuId
    }

    private fun initBottomNavMenu(){
        // The listener is not installed yet, so this only highlights the tab; the next line
        // commits a fragment directly, and onCreate then replaces it.
        binding.bottomNav.selectedItemId = R.id.item_record
            openFragmentNow(fragmentList[0])
            binding.bottomNav.setOnNavigationItemSelectedListener { item ->

            val bot = binding.bottomNav.menu

            // Reset every tab to its outline icon before highlighting the selected one
            for(i in 0 until  bot.size()){
                // item_record has no case here or below, so its icon is never reset or swapped to
                // a filled version.
                val itm = bot.getItem(i)
                when(itm.itemId){
                    R.id.item_home -> {
                        itm.setIcon(R.drawable.icon_bmenu_home_01)
                    }
                    R.id.item_overview -> {
                        itm.setIcon(R.drawable.icon_bmenu_overview_01)
                    }
                    R.id.item_baby -> {
                        itm.setIcon(R.drawable.icon_bmenu_baby_01)
                    }
                    R.id.item_settings -> {
                        itm.setIcon(R.drawable.icon_bmenu_settings_01)
                    }
                }
            }

            // Returning true accepts the selection; the else branch returns false, which keeps the
            // previous tab selected for unknown ids.
            when (item.itemId) {
                R.id.item_home -> {
                    openFragmentNow(fragmentList[0])
                    item.setIcon(R.drawable.icon_home_filled)
                    true
                }
                R.id.item_overview -> {
                    openFragmentNow(fragmentList[1])
                    item.setIcon(R.drawable.icon_overview_filled)
                    true
                }
                R.id.item_record -> {
                    openFragmentNow(fragmentList[2])
                    true
                }
                R.id.item_baby -> {
                    openFragmentNow(fragmentList[3])
                    item.setIcon(R.drawable.icon_baby_filled)
                    true

                }
                R.id.item_settings -> {
                    openFragmentNow(fragmentList[4])
                    item.setIcon(R.drawable.icon_settings_filled)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The first back press closes the premium popup if it is showing; only otherwise does the exit
     * path run.
     */
    override fun onBackPressed() {
        if(binding.popuppremium.root.visibility == View.VISIBLE){
            showBuyPremiumPopup(false)
        }else {
            showExiPopup()
        }
    }

    /**
     * Only the Overview page asks to exit. Any other page jumps to Overview instead. For example,
     * from Settings one back press goes to Overview and a second one shows the Yes/No dialog.
     */
    private fun showExiPopup(){
        if(currentFragment is OverViewPage){
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The default back handling finishes the activity, and finish() is called
                        // as well.
                        super.onBackPressed()
                        finish()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                        if (this::noDataAlert.isInitialized) {
                            noDataAlert.show()
                        }
                    }
                }
            }

            // Uses the framework AlertDialog rather than the AppCompat one imported at the top.
            android.app.AlertDialog.Builder(this)
                .setMessage(getString(R.string.sure_exit_message))
                .setPositiveButton(getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getString(R.string.no), dialogClickListener).show()

        }else {
            openFragmentNow(fragmentList[1])
            // Setting the tab also fires the nav listener, which opens fragmentList[1] a second
            // time and switches to the filled overview icon.
            binding.bottomNav.selectedItemId = R.id.item_overview
        }
    }

    /**
     * true shows the overlay, fills in the price and wires up its buttons; false only hides it. If
     * any step of the setup throws, the catch hides the overlay again.
     */
    fun showBuyPremiumPopup(stat : Boolean){

        if(stat){
            Log.e("salkhdls", "here")
            binding.popuppremium.root.visibility = View.VISIBLE
        }
        else{
            binding.popuppremium.root.visibility = View.GONE
        }

        if(stat) {

                try {
                    var price: String = sharedPreferences.getString("6month", "")!!
                    if (price.length > 0) {
                        // The stored "6month" value holds parts split by "b;b", and only the first
                        // part is used. For example "P b;b Q" becomes the "three days free then"
                        // text, then "P / ", then the six-months label. An empty stored value
                        // leaves the label text as it was.
                        var details = price.split("b;b")
                        binding.popuppremium.tvPriceDetails.text =
                            getString(R.string.three_days_free_then) + " " + details[0] + " / " + getString(
                                R.string.six_months
                            )
                    }

                    binding.popuppremium.buttonAction.setOnClickListener {
                        view->
                        view.animateBounce()
                        // The product id comes from prefs and falls back to the literal default.
                        // "6month" is passed alongside it as the plan tag.
                        getPremium.callIAP(applicationContext, sharedPreferences.getString("six_month_premiumId", "6month_premium_ios3"), "6month")
                    }
                    binding.popuppremium.tvCancel.setOnClickListener {
                        showBuyPremiumPopup(false)
                    }
                    // An empty click handler on the overlay root consumes taps so they don't reach
                    // the views underneath.
                    binding.popuppremium.root.setOnClickListener {}
                }catch(_:Exception){
                    showBuyPremiumPopup(false)
                }

        }
    }

    fun getPermissions() {
        // API 33 (TIRAMISU) added the runtime POST_NOTIFICATIONS permission, so the request is
        // made only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // For API levels below 33, notification permission is granted by default when the app is installed
            hasNotificationPermissionGranted = true
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity starts. On denial, if the system still allows a rationale, the app explains and
     * asks again. Otherwise, which is the case once the user has denied permanently, it points the
     * user to the system settings.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            hasNotificationPermissionGranted = isGranted
            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showNotificationPermissionRationale()
                    } else {
                        showSettingDialog()
                    }
                }
            }
        }

    /**
     * Ok launches the permission request again; Cancel just closes the dialog.
     */
    private fun showNotificationPermissionRationale() {

        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        alertDialog.setTitle("Alert")
        alertDialog.setMessage("Notification permission is required to show notifications")
        alertDialog.setPositiveButton("Ok") { dialog, which ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        alertDialog.setNegativeButton("Cancel", null)
        val dialog = alertDialog.create()
        dialog.show()
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {

            }
        })
    }

    private fun showSettingDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Notification Permission")
        builder.setMessage("Notification permission is required. Please allow notification permission from settings.")
        builder.setPositiveButton("Settings") { dialog, which ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI opens this app's own details page, where the user can turn
            // notifications on; the result is not checked again on return.
            val uri = Uri.parse("package:$packageName")
            intent.data = uri
            startActivity(intent)
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which ->

        }
        val dialog = builder.create()
        dialog.show()
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {

            }
        })
    }

    /**
     * Skipped entirely for premium users. Each call increments USER_APP_OPENED_COUNT and saves it
     * at once, then picks a prompt: 1 splash, 2 one-time offer, 3 seven-day dialog, 4 premium page
     * type 1, 5 splash, 6 premium page type 2, 7 splash plus premium page, after which the count
     * resets.
     */
    fun managePremiumPrompts() {

        if (!AppClass.appPref.isUserHasPremium()) {

            // This local shadows the field but opens the same "prefs.xml" store; its editor is
            // reused by every apply below, including those inside posted callbacks.
            val sharedPreferences = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            var appOpenedCount = sharedPreferences.getInt("USER_APP_OPENED_COUNT", 0)
            appOpenedCount++
            editor.putInt("USER_APP_OPENED_COUNT", appOpenedCount)
            editor.apply()

            Log.d("test_premium", "App opened, current count: $appOpenedCount")

            val isOfferCodePresentationDone = sharedPreferences.getBoolean("oneTimeOfferPopupShowed", false)
            // Skips the offer if it was already shown. For example, a stored 1 becomes 2 on this
            // open, the flag is true, so the count is saved as 3 and case 3 runs instead.
            if (appOpenedCount == 2 && isOfferCodePresentationDone) {
                appOpenedCount = 3
                editor.putInt("USER_APP_OPENED_COUNT", appOpenedCount)
                editor.apply()
                Log.d("test_premium", "One-time offer already shown, skipping to case 3 and setting count to 3")
            }

            when (appOpenedCount) {
                1 -> {
                    Log.d("test_premium", "Case 1: Showing premium splash")
                    PopupHelper(this).getPremiumSplashAndShow()
                }
                2 -> {
                    Log.d("test_premium", "Case 2: Initializing one-time offer")
                    // post defers the work until the root view has been laid out. The shown flag
                    // is written only after init has run, so a later open can see it.
                    binding.root.post {
                        OneTimeOfferUtils(this, binding.root).init()
                        editor.putBoolean("oneTimeOfferPopupShowed", true)
                        editor.apply()
                    }
                }
                3 -> {
                    Log.d("test_premium", "Case 3: Showing 7-day premium dialog and initiating IAP")
                    binding.root.post {
                        // The lambda passed as the third argument records
                        // "show7DayPremiumDialogue" and starts a consumable purchase with the
                        // prefs id or the default literal. Any exception is printed and not
                        // rethrown.
                        show7DayPremiumDialog(
                            binding.root,
                            null,
                            {
                                try {
                                    editor.putBoolean("show7DayPremiumDialogue", true)
                                    editor.apply()
                                    BuyConsumePremium(this, this)
                                        .callIAP(
                                            sharedPreferences.getString(
                                                "fullAppConsumable_premiumId",
                                                "unlockappfull_7_iap_ios4"
                                            ), "fullAppConsumable"
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        )
                    }
                }
                4 -> {
                    Log.d("test_premium", "Case 4: Starting PremiumPageActivity with type 1")
                    startActivity(Intent(this, PremiumPageActivity::class.java).apply {
                        putExtra("type", 1)
                    })
                }
                5 -> {
                    Log.d("test_premium", "Case 5: Showing premium splash")
                    PopupHelper(this).getPremiumSplashAndShow()
                }
                6 -> {
                    Log.d("test_premium", "Case 6: Starting PremiumPageActivity with type 2")
                    startActivity(
                        Intent(applicationContext, PremiumPageActivity::class.java).apply {
                            putExtra("type", 2)
                        }
                    )
                }
                7 -> {
                    Log.d("test_premium", "Case 7: Showing premium splash, starting PremiumPageActivity, and resetting counter to 0")
                    PopupHelper(this).getPremiumSplashAndShow()
                    startActivity(Intent(applicationContext, PremiumPageActivity::class.java))
                    // Resetting to 0 means the next open increments to 1, so the sequence starts
                    // again from the splash.
                    editor.putInt("USER_APP_OPENED_COUNT", 0)
                    editor.apply()
                }
            }
        }
    }

}
