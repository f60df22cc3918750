/*
 * Exposes coefview.EnCoefView under this package, so both names refer to the same type.
 */
package org.melvorix.coef_type.api.domain.models

typealias EnCoefView = coefview.EnCoefView
