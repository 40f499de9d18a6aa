/*
 * Pairs a numeric log type id with its readable description as a value object compared by both
 * fields.
 */
package com.ixnonor.babycare.repo

data class LogType(
    val type: Int,
    val description: String
)
