/*
 * Models the CCTV list response as an ArrayList of GetKMPTCCTVListResponseItem, so callers use it
 * as an ordinary mutable list.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

/**
 * CCTV list response
 */
class GetKMPTCCTVListResponse : ArrayList<GetKMPTCCTVListResponseItem>() {
    /**
     * This override and the ones below only forward to ArrayList, so behavior matches a plain
     * ArrayList.
     */
    override val size: Int
        get() = super.size

    override fun contains(element: GetKMPTCCTVListResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: GetKMPTCCTVListResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GetKMPTCCTVListResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: GetKMPTCCTVListResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): GetKMPTCCTVListResponseItem {
        return super.removeAt(index)
    }

}
