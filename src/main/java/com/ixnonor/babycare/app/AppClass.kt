package com.ixnonor.babycare.app

import android.app.Application
import android.content.res.Resources
import android.webkit.WebView
import com.ixnonor.babycare.repo.dbRoom.AppDatabase
import com.ixnonor.babycare.utils.AppPref

/**
 * The Application: holds the app-wide database, preferences and resources that the screens read
 * through the companion.
 */
class AppClass : Application() {

    companion object {
        lateinit var appDb: AppDatabase
        lateinit var appPref: AppPref
        lateinit var mresources: Resources
        lateinit var appPackageName: String
        const val FILE_PROVIDER = "com.ixnonor.babycare.fileprovider"
    }

    override fun onCreate() {
        super.onCreate()
        // Before any WebView exists: lets a web page be drawn whole, not just its visible part, when
        // it is captured to share.
        WebView.enableSlowWholeDocumentDraw()
        appPref = AppPref(this)
        appDb = AppDatabase.getAppDataBase(this)!!
        mresources = resources
        appPackageName = packageName
    }
}
