package com.miretia.toyota.citydriver.official.ui.member.login

import android.os.Bundle
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityLoginBinding

/**
 * Hosts the sign-in graph (LoginFragment first). The intent's extras and data stay readable by the
 * graph's screens: the flags set after an account or password change, and a sign-in redirect.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
