/*
 * Serializable category record; difficulty is typed Any, so it accepts any non-null value.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class Category(
    val category: String,
    val difficulty: Any,
    val docked: Int,
    val imgurl: String
):Serializable
