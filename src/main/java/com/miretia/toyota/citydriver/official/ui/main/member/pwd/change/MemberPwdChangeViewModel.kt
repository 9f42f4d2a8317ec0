/*
 * Extends BaseViewModel and adds no state or behaviour of its own.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change

import com.miretia.toyota.citydriver.official.base.BaseViewModel

class MemberPwdChangeViewModel : BaseViewModel() {

}
