/*
 * Lists the mobile service kinds GMS and HMS, and NONE for neither.
 */
package com.melvorix.onexcore.domain.models

enum class MobileServices { GMS, HMS, NONE }
