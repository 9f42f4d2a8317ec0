/*
 * Uploads photos through SecretaryRepository, substituting an empty string for any null code, and
 * returns nothing.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UploadBpPhotosUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UploadBpPhotosParameter, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: UploadBpPhotosParameter) {
        secretaryRepository.uploadBpPhotos(
            parameters.dlrcd.orEmpty(),
            parameters.brnhcd.orEmpty(),
            parameters.bpevano.orEmpty(),
            parameters.photos
        )
    }
}
