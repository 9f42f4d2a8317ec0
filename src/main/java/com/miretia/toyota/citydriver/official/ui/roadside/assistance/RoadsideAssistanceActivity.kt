/*
 * Activity hosting the roadside screens. Its repositories and IO dispatcher come from shared
 * delegates, its view model is built from them through a factory, and the car list is loaded once,
 * when the activity is first created.
 */
package com.miretia.toyota.citydriver.official.ui.roadside.assistance

import android.os.Bundle
import androidx.activity.viewModels
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityRoadsideAssistanceBinding

/**
 * Hosts the roadside graph; its fragments share the view model made here and each draws its own
 * toolbar.
 */
class RoadsideAssistanceActivity : LocationBaseActivity(),
    IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {

    private val model: RoadsideAssistanceViewModel by viewModels {
        // The factory runs only when no model exists yet for this activity.
        RoadsideAssistanceViewModel.Factory(memberRepository, carAuthorizeRepository, oauthRepository, ioDispatcher)
    }

    private lateinit var binding: ActivityRoadsideAssistanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoadsideAssistanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null state means a fresh start; after recreation the view model survives, so skipping
        // the call avoids a second load.
        if (savedInstanceState == null) {
            model.loadMyCars()
        }
    }
}
