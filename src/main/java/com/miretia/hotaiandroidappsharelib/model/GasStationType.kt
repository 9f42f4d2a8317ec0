/*
 * Lists station brand categories, with OTHER for any brand not named.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class GasStationType {
    CPC, CPC_JOIN, FORMOSA, FTC, SMILE, NPC, OTHER
}
