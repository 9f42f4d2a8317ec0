package com.miretia.toyota.citydriver.official.ui.service.point

/**
 * Kind of service point; each constant's trailing comment gives its label.
 */
enum class ServiceType {
    FACTORY,     // 維修
    EXHIBITION,  // 展示
    CERTIFIED    // 原廠認證
}
