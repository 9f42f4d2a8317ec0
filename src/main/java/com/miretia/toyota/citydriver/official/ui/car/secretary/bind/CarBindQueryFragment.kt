/*
 * Shows the accounts bound to one car. The view binding lives from onCreateView to onDestroyView,
 * initView attaches the list adapter, and initObserves feeds the adapter from this fragment's own
 * view model. The car number normally comes from the activity-scoped secretary view model: each
 * profile it emits sets the toolbar title and requests the bound accounts for that number. If
 * reading that shared model throws a creation error and arguments exist, the number is read from
 * the "CAR_NUMBER" argument instead, and the same toolbar-then-query steps run.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarBindQueryBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarSecretaryViewModel
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnTopItemDecoration

class CarBindQueryFragment : BaseFragment() {

    private var _binding: FragmentCarBindQueryBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so access it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so a profile set by another screen of the same activity is seen
     * here.
     */
    private val parentModel by activityViewModels<CarSecretaryViewModel>()
    override val model: CarBindQueryViewModel by viewModels {
        CarBindQueryViewModel.Factory(carAuthorizeRepository, ioDispatcher)
    }


    private val _adapter = CarBindQueryItemListAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCarBindQueryBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun initView() {
        super.initView()

        binding.rvData.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _adapter
            addItemDecoration(BlankOnTopItemDecoration(20))
        }
    }


    override fun initObserves() {
        super.initObserves()

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        model.list.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
        }

        try {
            parentModel.currentCarProfile.observe(viewLifecycleOwner) {
                // Compares the exact class, so a subclass of CarAddActivity does not hide its
                // toolbar here.
                if (activity?.javaClass == CarAddActivity::class.java) {
                    (activity as CarAddActivity).toolbar.visibility = View.GONE
                }

                val carNumber = it.number
                setToolbar(
                    binding.toolbarCarSecretary,
                    getString(R.string.car_bind_query_title, carNumber),
                    navigationIconClickListener = {
                        if (!findNavController().navigateUp())
                            activity?.onBackPressed()
                    },
                    isShowCloseButton = false
                )

                // Runs on every emission, so a changed profile triggers a fresh query.
                model.getBindAccounts(carNumber)
            }
        } catch (e: Exception) {
            // The parent view model cannot be created when hosted by CarAddActivity; fall back to the car number argument
            val error = e.toString()
            // Matches on the exception's text, so any other failure leaves the screen without a
            // title or query.
            if (error.contains("java.lang.RuntimeException: Cannot create an instance of class") && arguments != null) {
                (activity as CarAddActivity).toolbar.visibility = View.GONE
                // Falls back to an empty string when the key is absent, and that value is used for
                // both the title and the query.
                val carNumber = arguments!!.getString("CAR_NUMBER", "")
                setToolbar(
                    binding.toolbarCarSecretary,
                    getString(R.string.car_bind_query_title, carNumber),
                    navigationIconClickListener = {
                        if (!findNavController().navigateUp())
                            activity?.onBackPressed()
                    },
                    isShowCloseButton = false
                )
                model.getBindAccounts(carNumber)
            }
        }
    }
}
