/*
 * Shows the group's related services as a list and opens the one the user picks. The view model is
 * built from the shared store, member repository and IO dispatcher. It fetches data once the view
 * exists and publishes items, which the observer passes to the adapter. A click sends a link
 * containing http to an outside app, or else navigates to the in-app web view, with POST data when
 * the item asks for it.
 */
package com.miretia.toyota.citydriver.official.ui.main.group

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentGroupAppsBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class GroupAppsFragment : BaseFragment(), ItemClickCallback<GroupAppItem> {
    private var _binding: FragmentGroupAppsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val model by viewModels<GroupAppsViewModel> {
        GroupAppsViewModel.Factory(
            apiSharedStore,
            memberRepository,
            ioDispatcher
        )
    }
    private val _adapter = GroupAppItemListAdapter(this)

    private fun getTitle(): String = getString(R.string.miretia_group_related_services)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGroupAppsBinding.inflate(inflater)
        setToolbar(
            binding.tb,
            getTitle(),
            isShowNavigationIcon = false
        )
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment keeps no views after they are destroyed.
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.rvItems.adapter = _adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.getData()
    }

    override fun initObserves() {
        super.initObserves()
        // The observer is tied to the view lifecycle, so updates stop when the view goes away.
        model.items.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
        }
    }

    override fun onClick(item: GroupAppItem, position: Int) {
        if (item.url.contains("http")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
            startActivity(intent)
        } else {
            // Only POST items carry a body; all others open with just the url and title.
            val args = if (item.isPost) {
                WebViewActivity.createArgs {
                    url = item.url
                    title = item.name
                    isPost = true
                    postData = item.postData
                }
            } else {
                WebViewActivity.createArgs {
                    url = item.url
                    title = item.name
                }
            }
            findNavController().navigateWithAnim(R.id.action_global_webViewActivity, args)
        }
    }
}
