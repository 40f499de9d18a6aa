package com.ixnonor.babycare.models

import java.io.Serializable

/**
 * A null id (the default) gives each inserted timer its own row. updatedTime defaults to the clock
 * reading taken when each instance is built.
 */
data class ActiveTimer(
    val id: Int? = null,
    var baby: Int,
    var module: Int ?= -1,
    var startTime: Long,
    var pauseTime: Long ?= 0,
    var updatedTime: Long ?= System.currentTimeMillis()
):Serializable
