/*
 * Builds the home tab's views and binds them to a HomeViewModel scoped to the activity, so other
 * fragments of that activity can reach the same instance. onCreateView adds the favourite panel
 * once. initView sets up the menu pager, its arrows and the toolbar buttons. initObserves fills
 * the toolbar and keeps the car list. onResume reloads cars, points and the unread count every
 * time the tab returns to the foreground.
 */
package com.miretia.toyota.citydriver.official.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentHomeBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.home.favorite.FavoriteFragment
import com.miretia.toyota.citydriver.official.ui.main.home.menu.HomeMenuFragment

/**
 * The home tab: a toolbar with the point total, the member code and the inbox, the menu tiles in
 * pages, and the favourite-car panel below them.
 */
class HomeFragment : BaseFragment() {

    /**
     * Because of the activity scope, the model and its data outlive this fragment's view being
     * recreated.
     */
    override val model: HomeViewModel by activityViewModels {
        HomeViewModelFactory(
            apiSharedStore,
            pointRepository,
            carAuthorizeRepository,
            tpiMiddleRepository,
            oauthRepository,
            ioDispatcher
        )
    }

    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * The member's cars as last loaded; the menu hands them to the charging-station screen.
     */
    var cars: List<Car>? = null
        /**
         * Only the cars observer writes this value, and it stays null until the first car list
         * arrives.
         */
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // After recreation the child manager has already restored the panel. Checking first keeps
        // it from being replaced by a new, empty one.
        if (childFragmentManager.findFragmentById(R.id.fragment_favorite) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_favorite, FavoriteFragment())
                .commit()
        }
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.layoutMenu.viewpager.apply {
            // The adapter is bound to the view lifecycle and rebuilt with each new view.
            adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int = MENU_PAGES

                // Menu pages are numbered from 1, so position 0 creates
                // HomeMenuFragment.newInstance(1).
                override fun createFragment(position: Int): Fragment =
                    HomeMenuFragment.newInstance(position + 1)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = showPageArrows(position)
            })
        }
        // The callback fires only on later page changes. This call sets the arrows for the
        // starting page, where page 0 hides the left arrow.
        showPageArrows(binding.layoutMenu.viewpager.currentItem)
        binding.layoutMenu.imgLeft.setOnClickListener {
            // Each arrow is hidden at its end of the pager, so a tap moves only within 0 to
            // MENU_PAGES - 1.
            binding.layoutMenu.viewpager.currentItem -= 1
        }
        binding.layoutMenu.imgRight.setOnClickListener {
            binding.layoutMenu.viewpager.currentItem += 1
        }
        binding.layoutToolbar.ivQrcode.setOnClickListener {
            (activity as? MainActivity)?.showMemberCodeDialog()
        }
        binding.layoutToolbar.layoutBell.setOnClickListener {
            // The activity's fragmentContainerView controller is used, so the inbox opens in the
            // main graph rather than inside this tab.
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                .navigateWithAnim(R.id.action_main_to_inbox)
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.cars.observe(viewLifecycleOwner) { cars = it }
        model.totalPoint.observe(viewLifecycleOwner) { binding.layoutToolbar.tvPoint.text = it }
        // The badge is hidden at zero. A count of 5 shows the badge with "5".
        model.unreadCount.observe(viewLifecycleOwner) { count ->
            binding.layoutToolbar.tvUnread.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.layoutToolbar.tvUnread.text = count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the badge and points after the user returns from the
        // inbox or other screens.
        model.loadCars()
        model.loadTotalPoint()
        model.loadUnreadCount()
    }

    private fun showPageArrows(position: Int) {
        // With two pages, position 0 shows only the right arrow and position 1 shows only the left
        // arrow.
        binding.layoutMenu.imgLeft.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.layoutMenu.imgRight.visibility =
            if (position < MENU_PAGES - 1) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed views are not held.
        _binding = null
    }

    companion object {
        /**
         * This count drives both the adapter's item count and the arrow visibility.
         */
        private const val MENU_PAGES = 2
    }
}
