package org.melvorix.authenticator.impl

/** The authenticator's layouts. */
typealias layouts = R.layout
