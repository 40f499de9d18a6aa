/*
 * Holds one app setting; notification is nullable and starts as true.
 */
package com.ixnonor.babycare.models

data class AppSetting(
    var notification: Boolean? = true
)
