/*
 * Hosts the payment-password screens. It inflates its layout through view binding and keeps the
 * navigation controller of the nav host fragment in that layout.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPayPwdManagementBinding

class PayPwdManagementActivity : BaseActivity() {
    private lateinit var binding:ActivityPayPwdManagementBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayPwdManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This comes after setContentView so that the host fragment declared in the layout can be
        // found. The cast throws if the id is missing or is not a NavHostFragment.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment_pwd_management) as NavHostFragment
        navController = hostFragment.navController
    }

    override fun onStart() {
        super.onStart()
    }
}
