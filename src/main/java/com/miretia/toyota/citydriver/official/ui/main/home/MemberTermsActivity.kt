/*
 * Hosts a navigation container and, on each resume, forwards the arguments it was started with to
 * the member terms fragment destination.
 */
package com.miretia.toyota.citydriver.official.ui.main.home

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityMemberTermsBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim

class MemberTermsActivity : BaseActivity() {

    private lateinit var binding: ActivityMemberTermsBinding

    /**
     * Read from the launching intent's extras and passed on unchanged as a bundle.
     */
    private val memberTermsActivityArgs:MemberTermsActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberTermsBinding.inflate(layoutInflater)

        setContentView(binding.root)

    }

    /**
     * Navigation runs here, after onCreate has set the layout that holds nav_fragment, and it
     * repeats on every resume.
     */
    override fun onResume() {
        super.onResume()
        findNavController(R.id.nav_fragment).navigateWithAnim(
            R.id.memberTermsFragment2,
            memberTermsActivityArgs.toBundle()
        )
    }
}
