package com.melvorix.onexuser.domain.usecases

/** The geo-IP information that the email screens hand on. */
interface GeoIpInfoRepository
