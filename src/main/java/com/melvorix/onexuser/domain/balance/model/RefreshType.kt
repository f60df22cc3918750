package com.melvorix.onexuser.domain.balance.model

enum class RefreshType { NOW, DELAYED }
