package com.miretia.hotaiandroidappsharelib.shared.domain.app
