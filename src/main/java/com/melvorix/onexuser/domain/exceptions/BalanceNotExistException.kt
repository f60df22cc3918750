package com.melvorix.onexuser.domain.exceptions

/** No balance with this id (-1: no active balance at all). */
class BalanceNotExistException(val balanceId: Long) : Exception("Balance $balanceId does not exist")
