/*
 * Holds one code in memory: the set use case writes it and the get use case reads it, so both must
 * share one repository instance.
 */
package qrcode.usecases

/** The QR code being confirmed, as the scanner (qrcode.scanner.QrScanner) read it. */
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
