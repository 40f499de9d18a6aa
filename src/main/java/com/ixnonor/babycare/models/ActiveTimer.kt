package com.ixnonor.babycare.models

import java.io.Serializable

/**
 * updatedTime defaults to the clock reading taken when each instance is built.
 */
data class ActiveTimer(
    val id: Int? = 0,
    var baby: Int,
    var module: Int ?= -1,
    var startTime: Long,
    var pauseTime: Long ?= 0,
    var updatedTime: Long ?= System.currentTimeMillis()
):Serializable
