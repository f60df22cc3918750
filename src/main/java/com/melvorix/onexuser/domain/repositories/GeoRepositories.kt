package com.melvorix.onexuser.domain.repositories

/** The country of the user's address, as the email screens hand it on (area A holds the fuller one). */
interface GeoIpInfoRepository
