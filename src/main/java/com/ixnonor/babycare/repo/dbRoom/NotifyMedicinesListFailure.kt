/*
 * Forwards a medicine-load exception's message, or fallback text if null, to onFailure.
 */
package com.ixnonor.babycare.repo.dbRoom

private fun notifyMedicinesListFailure(
        onFailure: (String) -> Unit,
        e: Exception
        ) {
    onFailure(e.message ?: "Unknown error occurred")
}
