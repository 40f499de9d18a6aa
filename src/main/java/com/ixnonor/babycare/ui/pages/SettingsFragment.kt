/*
 * Settings screen where each row either starts another activity or runs a shared helper such as
 * sharing the app or the premium prompt. init wires every listener once per view creation. It
 * shows the installed version name and hides the premium button for premium users. The privacy and
 * terms rows open the same PrivacyAndTerms activity and are told apart by the extra key they set.
 */
package com.ixnonor.babycare.ui.pages

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentSettingsBinding
import com.ixnonor.babycare.ui.activities.FavoritesVideosActivity
import com.ixnonor.babycare.ui.activities.NotificationSettingsActivity
import com.ixnonor.babycare.ui.onboarding.MainActivity
import com.ixnonor.babycare.ui.onboarding.PrivacyAndTerms
import com.ixnonor.babycare.ui.scheduler.SingleSchedulerView
import com.ixnonor.babycare.utils.handleNonPremiumClick
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.shareApp

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    lateinit var binding: FragmentSettingsBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view)
        init()
    }

    /**
     * Member extension, so it can only be called inside this fragment. It reads versionName for
     * this app's own package with no extra flags. A null versionName would show as the text
     * "null".
     */
    fun TextView.setAppVersion(context: Context) {
        text = context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
    }

    fun init() {

        sharedPreferences = requireContext().getSharedPreferences(
            "prefs.xml",
            MODE_PRIVATE
        )

        // Premium status is checked only here, so a change made while this view exists shows up
        // only after the view is created again.
        if (AppClass.appPref.isUserHasPremium()) {
            binding.imgGetPremium.hide()
        }

        binding.tvAppVersion.setAppVersion(requireContext())

        binding.clickChangePref.setOnClickListener {
            startActivity(
                Intent(
                    context, MainActivity::class.java
                ).also {
                    // The extra's value repeats its key, which marks this launch as a preference
                    // change rather than a normal start of MainActivity.
                    it.putExtra("changePrefs", "changePrefs")
                })
        }

        binding.imgGetPremium.setOnClickListener {
            // Uses requireContext, which throws if the fragment is no longer attached when the
            // click arrives.
            handleNonPremiumClick(requireContext())
        }
        binding.clickFavVideos.setOnClickListener {
            startActivity(
                Intent(
                    context, FavoritesVideosActivity::class.java
                )
            )
        }
        binding.clickDailySchedule.setOnClickListener {
            startActivity(Intent(requireContext(), SingleSchedulerView::class.java))
        }

        binding.clickTellAFriend.setOnClickListener {
            shareApp(requireContext())
        }

        binding.clickPrivacyPolicy.setOnClickListener {
            try {
                val intent = Intent(requireContext(), PrivacyAndTerms::class.java)
                // The "privacy" key, unlike "termsofuse" below, selects the document. Exceptions
                // from startActivity are printed, and the tap then does nothing visible.
                intent.putExtra("privacy", "privacy")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.clickTerms.setOnClickListener {
            try {
                val intent = Intent(requireContext(), PrivacyAndTerms::class.java)
                // The same activity as the privacy row, chosen by the "termsofuse" key instead.
                intent.putExtra("termsofuse", "termsofuse")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.clickNotification.setOnClickListener {
            startActivity(Intent(requireContext(), NotificationSettingsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
