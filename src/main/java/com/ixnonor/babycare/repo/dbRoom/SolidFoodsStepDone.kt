/*
 * Defines a private, parameterless function; calling it has no effect.
 */
package com.ixnonor.babycare.repo.dbRoom

private fun solidFoodsStepDone() {

}
