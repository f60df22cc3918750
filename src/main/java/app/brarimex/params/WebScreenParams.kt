package app.brarimex.params

typealias WebScreenParams = params.RegistrationFieldHelper
