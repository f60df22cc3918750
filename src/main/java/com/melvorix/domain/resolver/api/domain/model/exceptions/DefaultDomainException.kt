package com.melvorix.domain.resolver.api.domain.model.exceptions

/** No working domain of the server could be found. */
class DefaultDomainException : RuntimeException("Default domain is not available")
