package org.melvorix.top.impl.presentation

/** A section of the top screen with its load state. */
internal interface TopScreenState
