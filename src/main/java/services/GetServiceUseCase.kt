package services

/** The address of the service the app works with. The settings screens only hand it on. */
class GetServiceUseCase
