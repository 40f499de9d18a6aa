/*
 * Describes one category by id, title, icon and color, all required and read-only.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class Module(val id: Int,val categoryTitle:String, val categoryIcon: Int, val categoryColor : Int): Serializable
