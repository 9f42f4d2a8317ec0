/*
 * Builds a Ktor multipart form from up to three files, each read fully into memory and appended as
 * an unnamed part carrying only its file name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

private class MultipartFormData(
    private val file1: File,
    private val file2: File,
    private val file3: File,
) :
    (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        formData.append("", file1.readBytes(), Headers.build {
            append(
                HttpHeaders.ContentDisposition,
                "filename=${file1.name}"
            )
        })
        formData.append("", file2.readBytes(), Headers.build {
            append(
                HttpHeaders.ContentDisposition,
                "filename=${file2.name}"
            )
        })
        // The third part is skipped when file3 has zero length, which File.length also reports for
        // a missing file; the first two are always read.
        if (file3.length() != 0L) {
            formData.append("", file3.readBytes(), Headers.build {
                append(
                    HttpHeaders.ContentDisposition,
                    "filename=${file3.name}"
                )
            })
        }
    }
}
