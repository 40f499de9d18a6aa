/*
 * Holds a nullable food id and name; all-default parameters allow no-argument construction.
 */
package com.ixnonor.babycare.models

data class SolidFood(
    var id:Int?=0,
    var foodName:String?=""
)
