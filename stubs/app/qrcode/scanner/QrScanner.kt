// Stand-in for the QR scanner (the camera and its decoder), which can't run here: a scan reads the
// code from the setting melvorix.qr.code (a system property); with none set, nothing is scanned.
package qrcode.scanner

class QrScanner {
    /** Scans, and hands the code read to [onScanned]. */
    fun scan(onScanned: (String) -> Unit) {
        System.getProperty(CODE_PROPERTY)?.takeIf { it.isNotEmpty() }?.let(onScanned)
    }

    companion object {
        const val CODE_PROPERTY = "melvorix.qr.code"
    }
}
