/*
 * Holds the bitmap chosen in SelectorPhotoDialog and exposes it to observers as read-only
 * LiveData.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class SelectorPhotoViewModel : BaseViewModel() {

    private val _bitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = _bitmap

    /**
     * Uses setValue, so it must be called on the main thread. Null is accepted and delivered to
     * observers.
     */
    fun setBitmap(bitmap: Bitmap?) {
        _bitmap.value = bitmap
    }

}
