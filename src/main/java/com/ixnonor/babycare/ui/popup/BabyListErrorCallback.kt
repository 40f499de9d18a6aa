package com.ixnonor.babycare.ui.popup

/**
 * Holds no state, so one shared instance serves every load.
 */
internal object BabyListErrorCallback : (String) -> Unit {

    override fun invoke(error: String) {
        // errors while loading the babies are ignored
    }
}
