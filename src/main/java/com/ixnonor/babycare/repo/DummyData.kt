/*
 * Returns a new, empty mutable list of scan records on every call.
 */
package com.ixnonor.babycare.repo

import com.ixnonor.babycare.models.ScanData

import java.util.ArrayList

fun getDummyHistory(): ArrayList<ScanData> {
    return arrayListOf()
}
