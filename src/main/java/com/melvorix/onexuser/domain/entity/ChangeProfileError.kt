package com.melvorix.onexuser.domain.entity

/** The server's objection to one profile field: the field's [key] and the [message] for the user. */
data class ChangeProfileError(val key: String, val message: String)

/** A profile change the server turned down field by field. */
class ChangeProfileErrorForm(val errorResponseList: List<ChangeProfileError>) : Throwable()
