/*
 * Suspends through an IO-dispatcher block, then a main-dispatcher block, and moves to the main
 * dispatcher if either block throws.
 */
package com.ixnonor.babycare.repo.dbRoom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getSolidFoodsList()
{
    try {
        withContext(Dispatchers.IO){
        }

        withContext(Dispatchers.Main){
        }
    }catch (e:Exception){
        withContext(Dispatchers.Main){

        }
    }
}
