/*
 * Fixed set of three card types, allowing exhaustive when expressions.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class CardType {
    MASTER_CARD,
    VISA,
    JCB
}
