/*
 * Activity that inflates its layout and takes the NavController from the NavHostFragment inside
 * it, so its fragment screens drive navigation.
 */
package com.miretia.toyota.citydriver.official.ui.main.carrier

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityBarcodeCarrierBinding

class BarcodeCarrierActivity : BaseActivity() {

    private lateinit var binding: ActivityBarcodeCarrierBinding

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeCarrierBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the container is missing or is not a NavHostFragment.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_fragment_barcode_carrier) as NavHostFragment
        navController = navHost.navController
    }
}
