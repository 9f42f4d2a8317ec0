/*
 * Holds one camera's names, id, coordinates and image or stream details, with every field mutable
 * and defaulting to null or zero.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

data class CCTVCameraData(
    var nodeId: String? = null,
    var cameraName: String? = null,
    var cameraRoadName: String? = null,
    var cameraId : Int = 0,
    var lat : Double = 0.0,
    var lon : Double = 0.0,
    var dcUrl : String? = null,
    var dcImage : String? = null,
    var dcType : Int = 0,
    var dcRecordTime : String? = null
) {

}
