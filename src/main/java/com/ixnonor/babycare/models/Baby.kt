/*
 * Holds a baby profile; every field is nullable with a default, so Baby() builds without
 * arguments, and updatedTime takes the construction-time clock.
 */
package com.ixnonor.babycare.models

data class Baby(
    val id: Int? = 0,
    var babyName: String? = "",
    var dob: Long? = 0,
    var imageId: Int? = 0,
    var gender: String? = "",
    var premature: Boolean? = false,
    var originalDueDate: Long? = 0,
    var birthWeight: String? = "0",
    var knownAllergies: String? = "",
    var updatedTime: Long ? = System.currentTimeMillis(),
)
