package org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.params

/** Where the QR sign-in's confirmation code went. */
enum class QrActivationType { MAIL, SMS }
