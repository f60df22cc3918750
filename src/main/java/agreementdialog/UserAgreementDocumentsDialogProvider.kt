package agreementdialog

/** Provides the user agreement documents dialog to the alerts pipe. */
class UserAgreementDocumentsDialogProvider
