/*
 * Holds no state of its own beyond BaseViewModel and serves as the registration-completed
 * fragment's model.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import com.miretia.toyota.citydriver.official.base.BaseViewModel

class MemberRegisterCompletedViewModel : BaseViewModel()
