/*
 * Wraps a single nullable text item, empty by default, and is not Serializable.
 */
package com.ixnonor.babycare.models

data class ItemData (
    var item:String? = ""
)
