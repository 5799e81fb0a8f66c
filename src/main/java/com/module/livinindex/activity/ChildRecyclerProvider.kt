/*
 * Supplies the parent recycler view with the nested child list that ChildRecyclerManager holds
 * under a key decoded by StringDecoder, or null when no manager instance exists.
 */
package com.module.livinindex.activity

import com.comm.widget.recyclerview.ChildRecyclerView
import com.comm.widget.recyclerview.ParentRecyclerView

import unnamed.ChildRecyclerManager
import unnamed.StringDecoder

class ChildRecyclerProvider : ParentRecyclerView.EnableListener {
    override fun getChildRecyclerView(): ChildRecyclerView? {
        return ChildRecyclerManager.getInstance()?.getChildRecyclerView(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
