/*
 * Card-binding activity that hosts a navigation graph and a custom toolbar. The toolbar title is
 * set through setMyToolbarTitle. The back arrow steps back through the graph and closes the
 * activity once it reaches the start screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPayCardBindingBinding

class PayCardBindingActivity : BaseActivity() {

    private lateinit var binding: ActivityPayCardBindingBinding

    private lateinit var navController: NavController

    /**
     * Reads binding on each access, so it is valid only after onCreate assigns binding.
     */
    private val toolbar: Toolbar get() = binding.toolbarCardBinding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayCardBindingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_card_binding) as NavHostFragment
        navController = navHost.navController


        setSupportActionBar(toolbar)
        // Clears the default action bar title so only the custom toolbarTitle text shows.
        title = null
        binding.toolbarCardBinding.btnClose.visibility = View.GONE
        setMyToolbarTitle(R.string.add_credit_card)
        toolbar.setNavigationOnClickListener {
            // navigateUp returns false at the start destination, and the activity then finishes.
            if (!navController.navigateUp()) {
                finish()
            }
        }
    }

    /**
     * Callable by hosted fragments to change the heading; titleId must be a string resource.
     */
    fun setMyToolbarTitle(titleId: Int) {
        binding.toolbarCardBinding.toolbarTitle.text = getString(titleId)
    }
}
