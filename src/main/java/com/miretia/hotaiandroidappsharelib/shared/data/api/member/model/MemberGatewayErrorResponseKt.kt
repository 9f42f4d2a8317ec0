package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model
