/*
 * Applies a finished delete to the list: on success the row at position leaves dataLogList and the
 * view, and on failure a toast reports it.
 */
package com.ixnonor.babycare.ui.adapters

import com.ixnonor.babycare.R
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.utils.toast

class DeleteRecordListener(private val adapter: OverViewListAdapter, private val position: Int) :
    DbUtils.DbOperationListener {
    override fun onSuccess() {
        adapter.dataLogList.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Example: deleting position 1 of 4 refreshes rows from 1 with count 3, the new size.
        adapter.notifyItemRangeChanged(position, adapter.dataLogList.size)
    }

    override fun onFailure(error: String) {
        adapter.mContext.toast(adapter.mContext.getString(R.string.failed_to_delete_record))
    }
}
