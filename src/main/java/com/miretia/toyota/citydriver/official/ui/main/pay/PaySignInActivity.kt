/*
 * Hosts a payment sign-in flow. onCreate inflates the layout and adds a splash fragment that gets
 * the launching intent's extras as its arguments. Results go back to the caller through
 * sendDataBackToPreviousActivity, which wraps a Bundle in an Intent, sets RESULT_OK and closes the
 * activity.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPaySignInBinding
import com.miretia.toyota.citydriver.official.ui.main.pay.setting.PaymentSignInPayViewModel

class PaySignInActivity :BaseActivity() {

    private lateinit var binding: ActivityPaySignInBinding

    val payViewModel: PaymentSignInPayViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs after setContentView because the fvcPaySignIn container must already be in the
        // view hierarchy for the add to find it.
        initVerifyPage()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initVerifyPage() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fvcPaySignIn, PaySplashFragment().apply { arguments = intent.extras })
            .commit()
    }

    fun sendDataBackToPreviousActivity(data: Bundle) {
        val intent = Intent()
        intent.putExtras(data)
        // The caller sees each key of data as an intent extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val FROM_PARKING_INFO2: String = "FROM_PARKING_INFO2"
    }
}
