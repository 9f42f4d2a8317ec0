/*
 * Upload progress callback printing the bytes sent so far and the total to standard output.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

private class MultipartFormUploadProgress : suspend (Long, Long) -> Unit {
    override suspend fun invoke(progress: Long, total: Long) {
     println("Sent $progress bytes from $total")
    }

}
