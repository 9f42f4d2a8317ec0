/*
 * Base for list rows; each defaults to the NORMAL view type.
 */
package com.miretia.toyota.citydriver.official.ui.list

abstract class BaseItem {
    open val viewType: Int = ViewTypes.NORMAL
}
