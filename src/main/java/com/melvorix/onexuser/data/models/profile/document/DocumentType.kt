package com.melvorix.onexuser.data.models.profile.document

/** An identity document the user can give. */
data class DocumentType(val id: Int, val title: String)
