/*
 * Holds filter criteria: a date range, chosen babies and chosen modules.
 */
package com.ixnonor.babycare.models

data class DataFilter(
    var startDate:Long? = 0,
    var endDate:Long?= 0,
    var listBabies:ArrayList<Baby>? = arrayListOf(),
    var categoryList: ArrayList<Module>? = arrayListOf()
)
