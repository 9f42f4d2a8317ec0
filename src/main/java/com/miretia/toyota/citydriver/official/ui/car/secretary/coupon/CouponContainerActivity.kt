/*
 * Hosts the coupon navigation graph and a toolbar for one coupon type. onCreate inflates the
 * binding before init, because init uses it. init forwards the launching intent's extras into the
 * graph as an argument and titles the toolbar from BUNDLE_COUPON_TYPE_NAME.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.coupon

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityCouponContainerBinding

/**
 * 優惠券首頁 Activity
 */
class CouponContainerActivity : BaseActivity() {
    companion object {
        /**
         * Keys for intent extras. The activity itself reads only BUNDLE_COUPON_TYPE_NAME.
         */
        const val BUNDLE_COUPON_TYPE_NAME = "BUNDLE_COUPON_TYPE_NAME"
        const val BUNDLE_COUPON_TYPE = "BUNDLE_COUPON_TYPE"
        const val BUNDLE_COUPON_TYPE_DE_EDT = "BUNDLE_COUPON_TYPE_DE_EDT"
        const val BUNDLE_COUPON_TYPE_AMT = "BUNDLE_COUPON_TYPE_AMT"
    }

    private lateinit var binding: ActivityCouponContainerBinding
    // 可以在任何fragment 使用的優惠券資料
    lateinit var coupon: CouponItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        // init navigation
        setupNavigation(intent.extras)
    
        binding.tbCouponDetail.run {
            // INVISIBLE rather than GONE keeps the close button's space in the toolbar layout.
            btnClose.visibility = View.INVISIBLE
            toolbarTitle.text = intent.extras?.getString(BUNDLE_COUPON_TYPE_NAME)
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun setupNavigation(data: Bundle?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fvCouponContainer) as NavHostFragment
        navHostFragment.navController.graph.apply {
            // Stores the whole extras Bundle, possibly null, as the default value of a graph
            // argument named bundle.
            addArgument("bundle", NavArgument.Builder().setDefaultValue(data).build())
        }
    }
}
