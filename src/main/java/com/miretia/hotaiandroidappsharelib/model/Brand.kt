/*
 * Vehicle brands, with three named makers and an UNKNOWN constant.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

enum class Brand : Serializable {

    TOYOTA, LEXUS, HINO, UNKNOWN

    ;
}
