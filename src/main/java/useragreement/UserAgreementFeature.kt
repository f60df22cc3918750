package useragreement

/** The user agreement feature: the key its screens and alerts answer under. */
class UserAgreementFeature {
    private val screenFactory = UserAgreementScreenFactory()

    fun getUserAgreementScreenFactory(): UserAgreementScreenFactory = screenFactory
}

class UserAgreementScreenFactory {
    fun getRequestKey(): String = "USER_AGREEMENT_REQUEST_KEY"
}
