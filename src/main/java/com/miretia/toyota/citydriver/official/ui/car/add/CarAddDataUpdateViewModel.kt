/*
 * Collects a car owner's name, ID number, phone number and up to three photos for an owner-data
 * update, checks them as they are set, and sends them through UpdateCarOwnerDataUseCase. Each
 * setter stores its value in a MutableLiveData and then calls checkCanBeSubmit, which recomputes
 * submittable from the five required inputs. Photos arrive through setPic, which sends the bitmap
 * to the slot chosen earlier by setPaddingPic, so setPaddingPic must be called before each photo.
 * submit writes the bitmaps to JPEG files in a cache directory on the IO dispatcher, shrinks each
 * one with compressImage, and posts the use case outcome to submitResult.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataParameter
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.UpdateCarOwnerDataUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CarAddDataUpdateViewModel(
    private val updateCarOwnerDataUseCase: UpdateCarOwnerDataUseCase,
) : BaseViewModel() {
    private val _ownerName: MutableLiveData<String> = MutableLiveData()
    /**
     * Reads as an empty string until setOwnerName is called, so checkCanBeSubmit and submit never
     * get null here.
     */
    internal val ownerName: String
        get() = _ownerName.value ?: ""

    private val _idNumber: MutableLiveData<String> = MutableLiveData()
    internal val idNumber: String
        get() = _idNumber.value ?: ""

    /**
     * Holds null until setIdNumber is first called, and checkCanBeSubmit counts null as not valid.
     */
    private val _idNumberUiState: MutableLiveData<IdNumberUiState> = MutableLiveData()
    val idNumberUiState: LiveData<IdNumberUiState>
        get() = _idNumberUiState

    private val _phoneNumber: MutableLiveData<String> = MutableLiveData()
    internal val phoneNumber: String
        get() = _phoneNumber.value ?: ""

    private val _phoneNumberUiState: MutableLiveData<PhoneNumberUiState> = MutableLiveData()
    val phoneNumberUiState: LiveData<PhoneNumberUiState>
        get() = _phoneNumberUiState

    /**
     * Starts as false, so nothing can be submitted before any input arrives.
     */
    private val _submittable: MutableLiveData<Boolean> = MutableLiveData(false)
    val submittable: LiveData<Boolean>
        get() = _submittable

    internal val _submitResult: MutableLiveData<Event<UpdateCarOwnerDataResult>> =
        MutableLiveData()
    val submitResult: LiveData<Event<UpdateCarOwnerDataResult>>
        get() = _submitResult

    fun setOwnerName(value: String) {
        _ownerName.value = value
        checkCanBeSubmit()
    }

    fun setIdNumber(value: String) {
        _idNumber.value = value
        // Empty is tested before the format check, so clearing the field reports Empty rather than
        // WrongFormat.
        _idNumberUiState.value = when {
            value.isEmpty() -> IdNumberUiState.Empty
            InputCheckHelper.checkIDNumber(value) -> IdNumberUiState.Fine
            else -> IdNumberUiState.WrongFormat
        }
        checkCanBeSubmit()
    }

    fun setPhoneNumber(value: String) {
        _phoneNumber.value = value
        _phoneNumberUiState.value = when {
            value.isEmpty() -> PhoneNumberUiState.Empty
            InputCheckHelper.checkAccount(value) -> PhoneNumberUiState.Fine
            else -> PhoneNumberUiState.WrongFormat
        }
        checkCanBeSubmit()
    }

    /**
     * Needs a name that is not blank (for example, "  " fails), Fine states for the ID and phone,
     * and both the vehicle registration and license photos; the user's license photo plays no part
     * here.
     */
    private fun checkCanBeSubmit() {
        val ownerNameValidationResult = ownerName.isNotBlank()
        Timber.d("ownerNameValidationResult:" + ownerNameValidationResult)
        val idNumberValidationResult = idNumberUiState.value is IdNumberUiState.Fine
        Timber.d("idNumberValidationResult:" + idNumberValidationResult)
        val phoneNumberValidationResult = phoneNumberUiState.value is PhoneNumberUiState.Fine
        Timber.d("phoneNumberValidationResult:" + phoneNumberValidationResult)
        // pic1 is the vehicle registration photo and pic2 is the license photo.
        val pic1ValidationResult = _picVehicleRegistration.value != null
        Timber.d("pic1ValidationResult:" + pic1ValidationResult)
        val pic2ValidationResult = _picLicense.value != null
        Timber.d("pic2ValidationResult:" + pic2ValidationResult)

        _submittable.value = ownerNameValidationResult &&
                idNumberValidationResult &&
                phoneNumberValidationResult &&
                pic1ValidationResult &&
                pic2ValidationResult
    }

    /**
     * Precondition: both required bitmaps must be set, which submittable being true guarantees;
     * the work runs on Dispatchers.IO inside vmsLaunch.
     */
    fun submit(carNumber: String, cacheDir: File) {
        try {
            vmsLaunch {
                withContext(Dispatchers.IO) {
                    // The names start with an eight-digit date prefix, so files written on the
                    // same day for the same car or ID number overwrite each other.
                    val currentTime =
                        SimpleDateFormat("yyyyMMdd").format(Date())
                    val picVehicleRegistration =
                        File("$cacheDir/$currentTime$carNumber.png")
                    picVehicleRegistration.createNewFile()
                    Timber.d("filename=" + picVehicleRegistration.name)

                    // Both license files are keyed by the ID number, and the "-USER" suffix keeps
                    // them apart.
                    val picLicense =
                        File("$cacheDir/$currentTime$idNumber.png")
                    picLicense.createNewFile()
                    Timber.d("filename=" + picLicense.name)

                    // This file is created even when no user license bitmap exists, so it stays at
                    // zero bytes, passes the size check below, and is still passed to the use
                    // case.
                    val picLicenseUser =
                        File("$cacheDir/$currentTime$idNumber-USER.png")
                    picLicenseUser.createNewFile()
                    Timber.d("filename=" + picLicenseUser.name)

                    val bos1 = ByteArrayOutputStream()
                    // The bitmap is first encoded at full JPEG quality into memory, then written
                    // out, then shrunk in place by compressImage.
                    _picVehicleRegistration.value!!.compress(Bitmap.CompressFormat.JPEG, 100, bos1)
                    val fos1: FileOutputStream
                    fos1 = FileOutputStream(picVehicleRegistration)
                    fos1.write(bos1.toByteArray())
                    fos1.flush()
                    fos1.close()
                    compressImage(picVehicleRegistration, 400)

                    val bos2 = ByteArrayOutputStream()
                    _picLicense.value!!.compress(Bitmap.CompressFormat.JPEG, 100, bos2)
                    val fos2: FileOutputStream
                    fos2 = FileOutputStream(picLicense)
                    fos2.write(bos2.toByteArray())
                    fos2.flush()
                    fos2.close()
                    compressImage(picLicense, 400)

                    val bos3 = ByteArrayOutputStream()
                    // The user license photo is optional, so its file is only filled and
                    // compressed when a bitmap was set.
                    if (_picLicenseUser.value != null) {
                        _picLicenseUser.value!!.compress(Bitmap.CompressFormat.JPEG, 100, bos3)
                        val fos3: FileOutputStream
                        fos3 = FileOutputStream(picLicenseUser)
                        fos3.write(bos3.toByteArray())
                        fos3.flush()
                        fos3.close()
                        compressImage(picLicenseUser, 400)
                    }

                    // The integer division truncates, so a file fails only at 401 KB or more:
                    // 410623 bytes gives 400 and passes, while 410624 gives 401 and fails.
                    if ((picVehicleRegistration.length() / 1024 > 400) || (picLicense.length() / 1024 > 400) || (picLicenseUser.length() / 1024 > 400)) {
                        // setValue must run on the main thread, so the context switches away from
                        // IO before setting the result.
                        withContext(Dispatchers.Main) {
                            _submitResult.value =
                                Event(UpdateCarOwnerDataResult.Failed(R.string.connect_failed.toString()))
                        }
                        Timber.d("picVehicleRegistration.size: " + picVehicleRegistration.length() / 1024 + "KB")
                        Timber.d("picLicense.size: " + picLicense.length() / 1024 + "KB")
                        Timber.d("picLicenseUser.size: " + picLicenseUser.length() / 1024 + "KB")
                        // Returning here skips the upload entirely, so the use case is never
                        // called when any file is too large.
                        return@withContext
                    }

                    val result = updateCarOwnerDataUseCase.invoke(
                        UpdateCarOwnerDataParameter(
                            ownerName = ownerName,
                            ownerCarNumber = carNumber,
                            ownerIdNumber = idNumber,
                            ownerPhoneNumber = phoneNumber,
                            picVehicleRegistration = picVehicleRegistration,
                            picLicense = picLicense,
                            picLicenseUser = picLicenseUser,
                        )
                    )

                    // postValue can be called from this background thread, unlike the setValue
                    // calls above.
                    handleResult(result) { uiState ->
                        _submitResult.postValue(Event(uiState))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shrinks a file until it is no larger than targetSizeKB by rescaling the decoded image,
     * writing it as a JPEG to a temp file beside the input, and finally renaming the temp file
     * over the input. An empty input file is returned untouched.
     */
    fun compressImage(inputFile: File, targetSizeKB: Long): File {
        if (inputFile.length() == 0L) {
            return inputFile
        }
        val targetSizeBytes = targetSizeKB * 1024
        var scaleFactor = 1.0
        val originalBitmap = BitmapFactory.decodeFile(inputFile.path)
        var resizedBitmap: Bitmap? = originalBitmap
        // The temp file sits in the same directory so that renameTo only needs to replace the
        // input within one folder.
        val resizedFile = File(inputFile.parent, "temp_" + inputFile.name)
        while (true) {
            val width = (originalBitmap.width * scaleFactor).toInt()
            val height = (originalBitmap.height * scaleFactor).toInt()

            // The previous scaled bitmap is freed on each pass, but the original is kept because
            // every pass scales from it.
            if (resizedBitmap != originalBitmap) {
                resizedBitmap?.recycle()
            }
            // Scaling always starts from the original rather than the last result, so repeated
            // passes do not stack resampling loss.
            val resizedBitmap2 = Bitmap.createScaledBitmap(originalBitmap, width, height, true)
            resizedBitmap = resizedBitmap2
            FileOutputStream(resizedFile).use { fos ->
                resizedBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }

            val currentFileSize = resizedFile.length()
            Timber.d("fileSize.size: " + currentFileSize / 1024 + "KB")

            // The first pass uses a factor of 1.0, so a file that already fits is only re-encoded
            // once.
            if (currentFileSize <= targetSizeBytes) {
                break
            }
            // The area changes with the square of the factor, so the pixel count is multiplied by
            // the size ratio. For example, with a 409600-byte target and an 819200-byte result,
            // the factor is multiplied by sqrt(0.5) ≈ 0.707, which halves the pixel count.
            scaleFactor *= sqrt(targetSizeBytes.toDouble() / currentFileSize.toDouble())
        }
        // Keep the resized file if it meets the desired size
        originalBitmap.recycle()
        resizedBitmap?.recycle()
        // If the rename fails, the temp file is deleted and an IllegalStateException is thrown,
        // which leaves the input file as it was before compression.
        if (!resizedFile.renameTo(inputFile)) {
            resizedFile.delete()
            throw IllegalStateException("Unable to resize the image to the desired size")
        }
        return inputFile
    }


    /**
     * Photo slots hold null until a non-null bitmap is set through setPic, and a null bitmap never
     * clears them.
     */
    private val _picVehicleRegistration: MutableLiveData<Bitmap> = MutableLiveData()
    val picVehicleRegistration: LiveData<Bitmap>
        get() = _picVehicleRegistration

    private val _picLicense: MutableLiveData<Bitmap> = MutableLiveData()
    val picLicense: LiveData<Bitmap>
        get() = _picLicense

    private val _picLicenseUser: MutableLiveData<Bitmap> = MutableLiveData()
    val picLicenseUser: LiveData<Bitmap>
        get() = _picLicenseUser

    /**
     * Defaults to the vehicle registration slot; any value other than the three constants makes
     * setPic do nothing.
     */
    private var _paddingPic = TARGET_VEHICLE_REGISTRATION
    fun setPic(bitmap: Bitmap?) {
        when (_paddingPic) {
            TARGET_VEHICLE_REGISTRATION -> setVehicleRegistration(bitmap)
            TARGET_LICENSE -> setLicense(bitmap)
            TARGET_LICENSE_USER -> setLicenseUser(bitmap)
        }
    }

    /**
     * code: 1
     * 取行照
     * */
    private fun setVehicleRegistration(bitmap: Bitmap?) {

        // A null bitmap keeps any earlier photo in this slot but still rechecks submittable.
        bitmap?.let {
            _picVehicleRegistration.value = bitmap
            checkCanBeSubmit()
        } ?: run {
            checkCanBeSubmit()
        }

    }

    /**
     * code: 2
     * 設定駕照
     * */
    private fun setLicense(bitmap: Bitmap?) {

        bitmap?.let {
            _picLicense.value = bitmap
            checkCanBeSubmit()
        } ?: run {
            checkCanBeSubmit()
        }

    }

    /**
     * code: 3
     * 設定使用人駕照
     * */
    private fun setLicenseUser(bitmap: Bitmap?) {

        bitmap?.let {
            _picLicenseUser.value = bitmap
            checkCanBeSubmit()
        } ?: run {
            checkCanBeSubmit()
        }

    }

    /**
     * Sets which slot the next setPic call fills, and the choice lasts until it is changed again.
     */
    fun setPaddingPic(targ: Int) {
        _paddingPic = targ
    }

    /**
     * The codes match the "code" numbers in the KDoc of the three private setters.
     */
    companion object {
        const val TARGET_VEHICLE_REGISTRATION = 1
        const val TARGET_LICENSE = 2
        const val TARGET_LICENSE_USER = 3
    }


    /**
     * Builds a new UpdateCarOwnerDataUseCase for each create call. It ignores modelClass, so the
     * unchecked cast only holds when this view model is the one requested.
     */
    class Factory(
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CarAddDataUpdateViewModel(
                updateCarOwnerDataUseCase = UpdateCarOwnerDataUseCase(
                    carAuthorizeRepository = carAuthorizeRepository,
                    ioDispatcher = ioDispatcher,
                ),
            ) as T
        }
    }
}
