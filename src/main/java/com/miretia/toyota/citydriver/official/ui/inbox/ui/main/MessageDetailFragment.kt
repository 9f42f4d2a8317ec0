/*
 * Shows the inbox message found under "detail" in the arguments, and reacts to two ViewModel
 * events. initView fills the toolbar, web view, action button and outside link, and asks the model
 * to mark an unread message read. initObserves copies the read result back into the message and
 * opens the link page with the token the model returns. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMessageDetailBinding
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity

/**
 * One inbox message (under "detail"): its page in the web view, marked read on opening; the
 * button opens its link in the point mall through an SSO token, the outside link in the browser.
 */
class MessageDetailFragment : BaseFragment() {
    private var _binding: FragmentMessageDetailBinding? = null
    /**
     * This throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val model by viewModels<MessageDetailViewModel> {
        MessageDetailViewModelFactory(tpiMiddleRepository, memberRepository, carAuthorizeRepository, ioDispatcher)
    }

    /**
     * The argument is read on each access. It is null when the key is absent or holds another
     * type.
     */
    private val detail: InboxServiceItem?
        get() = arguments?.getSerializable("detail") as? InboxServiceItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Without a message nothing is filled in and nothing is marked read.
        val item = detail ?: return
        setToolbar(binding.toolbarInboxDetail, item.title.orEmpty(), isShowCloseButton = false)
        binding.webViewInboxDetail.apply {
            // With no detail URL, the body is rendered as HTML. Otherwise the URL is loaded and
            // the body is not used.
            if (item.detailUrl.isNullOrEmpty()) loadData(item.body.orEmpty(), "text/html", "UTF-8")
            else loadUrl(item.detailUrl)
        }
        // The bottom area needs both a button text and a link. For example, a text with no link
        // keeps it hidden.
        binding.rlBottomArea.isVisible = !item.btnText.isNullOrEmpty() && !item.actionLink.isNullOrEmpty()
        binding.btnLink.text = item.btnText
        binding.btnLink.setOnClickListener { model.navigateToPointMall(item.actionLink) }
        val hasOutsideLink = !item.externalUrl.isNullOrEmpty()
        binding.tvOutsideLink.isVisible = hasOutsideLink
        binding.ivOutsideLink.isVisible = hasOutsideLink
        binding.tvOutsideLink.text = item.externalUrl
        // The non-null assertion holds because the link text is shown only when externalUrl is
        // non-empty, so it cannot be tapped otherwise.
        binding.tvOutsideLink.setOnClickListener { openBrowser(item.externalUrl!!) }
        // Only an unread message with an id is marked. Opening a message that is already read
        // sends no request.
        if (!item.isRead && !item.id.isNullOrEmpty()) {
            model.setRead(listOf(item))
            model.updateReadRecord(item.id)
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.updateReadResult.observeEvent(viewLifecycleOwner) { isRead ->
            detail?.isRead = isRead
        }
        model.navigateToPointMallAction.observeEvent(viewLifecycleOwner) { (token, url) ->
            val pageUrl = Uri.parse(url.orEmpty()).buildUpon().appendQueryParameter("token", token).build()
            startActivity(
                Intent(requireContext(), WebViewActivity::class.java)
                    .putExtras(WebViewActivity.createArgs {
                        this.url = pageUrl.toString()
                        // The page title is whatever the button shows, which is the item's
                        // btnText.
                        title = binding.btnLink.text.toString()
                    })
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not kept alive while the
        // fragment is.
        _binding = null
    }
}
