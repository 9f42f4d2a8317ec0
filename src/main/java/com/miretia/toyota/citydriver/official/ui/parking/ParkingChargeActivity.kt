/*
 * Shows the parking charge screen by inflating its view binding and setting that as the content
 * view. Repository access comes from delegating IRepositoryDelegate to RepositoryDelegate.
 */
package com.miretia.toyota.citydriver.official.ui.parking

import android.os.Bundle

import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityParkingChargeBinding

class ParkingChargeActivity : BaseActivity(), IRepositoryDelegate by RepositoryDelegate {

    /**
     * This stays null until onCreate, and the !! below relies on inflate having just assigned it.
     */
    private var binding: ActivityParkingChargeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParkingChargeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }
}
