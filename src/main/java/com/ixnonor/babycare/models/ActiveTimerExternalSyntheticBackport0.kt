/*
 * Declares an empty public class with no members or behavior.
 */
package com.ixnonor.babycare.models

public class `ActiveTimer$$ExternalSyntheticBackport0` {
}
