package org.melvorix.top.impl.presentation.model

/** A top screen section's load state. */
enum class TopScreenContentState { LOADING, CONTENT, EMPTY, ERROR }
