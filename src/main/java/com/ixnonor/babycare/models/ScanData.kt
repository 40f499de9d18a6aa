/*
 * Holds a timestamp, scanned text and integer source, and is Java-serializable.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class ScanData(var timeStamp: Long, var scanTextData: String, var source: Int) : Serializable {
}
