package com.miretia.toyota.citydriver.official.ui.main.creditCard.management

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPayCreditCardManagementBinding

class PayCreditCardManagementActivity : BaseActivity() {
    private lateinit var navController: NavController
    private lateinit var binding: ActivityPayCreditCardManagementBinding

    private val toolbar: Toolbar
        get() = binding.tbNavigation.toolbar

    /** True once the fragment has set this screen's result (a card added, the last card deleted). */
    var hasFragmentResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayCreditCardManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws ClassCastException unless the layout hosts a NavHostFragment under this id.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_fragment_credit_card_management) as NavHostFragment
        navController = navHostFragment.navController
        setSupportActionBar(toolbar)
        // Clears the default activity title so only toolbarTitle shows.
        setTitle(null)
        binding.tbNavigation.btnClose.setImageResource(R.drawable.ic_plus)
        binding.tbNavigation.btnClose.visibility = View.GONE
        binding.tbNavigation.toolbarTitle.text = getString(R.string.credit_card_management)
    }

    override fun onStart() {
        super.onStart()
        toolbar.setNavigationOnClickListener {
            // RESULT_OK is set before leaving unless the fragment set its own result, so the caller
            // sees that result, or OK, whenever the toolbar's navigation button closes this screen.
            if (!hasFragmentResult) setResult(RESULT_OK)
            onBackPressed()
        }
    }
}
