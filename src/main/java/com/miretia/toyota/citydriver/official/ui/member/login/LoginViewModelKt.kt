package com.miretia.toyota.citydriver.official.ui.member.login
