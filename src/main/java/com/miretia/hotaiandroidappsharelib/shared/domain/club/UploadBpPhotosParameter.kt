/*
 * Input for UploadBpPhotosUseCase: three nullable codes plus raw photo bytes.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

data class UploadBpPhotosParameter(
    val dlrcd: String?,
    val brnhcd: String?,
    val bpevano: String?,
    val photos:List<ByteArray>
)
