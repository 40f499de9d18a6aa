package com.ixnonor.babycare.utils

/**
 * Declares no members, so instances carry no state or behaviour.
 */
class DateUtils
