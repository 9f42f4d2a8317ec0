/*
 * Appends one JPEG multipart part per photo to a Ktor form, for use as a form-building lambda.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

private class BpPhotosFormData(
    private val photos: List<ByteArray>,
    private val safeBpevano: String
) :
    (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        // Numbering starts at 1, so the second photo becomes part File2 named safeBpevano_2.jpg;
        // an empty list adds nothing.
        var index = 1
        photos.forEach { data ->
            formData.append("File$index", data, Headers.build {
                append(HttpHeaders.ContentType, "image/jpeg")
                append(HttpHeaders.ContentDisposition, "filename=\"${safeBpevano}_$index.jpg\"")
            })
            index++
        }
    }
}
