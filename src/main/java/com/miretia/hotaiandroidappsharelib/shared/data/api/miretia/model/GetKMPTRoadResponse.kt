/*
 * A list of KMPTRoadListItem entries that can be passed anywhere an ArrayList is expected. Each
 * override only forwards to ArrayList, so lookups, size and removal behave exactly as in a plain
 * list.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

class GetKMPTRoadResponse : ArrayList<KMPTRoadListItem>() {
    override fun contains(element: KMPTRoadListItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: KMPTRoadListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: KMPTRoadListItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * removeAt throws IndexOutOfBoundsException outside 0 until size, while remove(element)
     * deletes only the first equal item and returns false when none matches.
     */
    override fun removeAt(index: Int): KMPTRoadListItem {
        return super.removeAt(index)
    }

    override fun remove(element: KMPTRoadListItem): Boolean {
        return super.remove(element)
    }

}
