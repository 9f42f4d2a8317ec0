/*
 * Shows a blocking update screen: the message comes from navigation arguments, the main button
 * hands off to goPlayStore, and the back button shows a snackbar and then finishes the host
 * activity. The view binding is nullable and set in onCreateView, and initView reads it through a
 * getter that throws if it is still null.
 */
package com.miretia.toyota.citydriver.official.ui.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentAppUpdateBinding
import com.miretia.toyota.citydriver.official.goPlayStore
import com.miretia.toyota.citydriver.official.showMsgSnackBar

class AppUpdateFragment : BaseFragment() {
    companion object {
        /**
         * The "message" key must match the argument name that the generated AppUpdateFragmentArgs
         * reads, because args is filled by navArgs from this bundle.
         */
        fun createArgs(message: String): Bundle {
            return bundleOf("message" to message)
        }
    }

    private var _binding: FragmentAppUpdateBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding
        get() = _binding!!

    private val args: AppUpdateFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and tied to this fragment's lifecycle, so back presses are
        // intercepted while the fragment is started. Instead of popping the screen, it closes the
        // host activity, so the user cannot go back past this screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                showMsgSnackBar("FORCE UPDATE !")
                activity?.finish()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAppUpdateBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        binding.tvMessage.text = args.message

        // Prevent click through
        binding.imageView11.setOnClickListener {}

        binding.btnMain.setOnClickListener {
            it.context.goPlayStore()
        }
    }
}
