/* Stand-in for the QR scanner (not in this build): the scanned code is kept here for the confirmation. */
package qrcode.usecases

/** The QR code being confirmed, as the scanner (not in this build) read it. */
class QrCodeRepository {
    var code: String = ""
}

class GetQrCodeUseCase(private val repository: QrCodeRepository) {
    operator fun invoke(): String = repository.code
}

class SetQrCodeUseCase(private val repository: QrCodeRepository) {
    operator fun invoke(code: String) {
        repository.code = code
    }
}
