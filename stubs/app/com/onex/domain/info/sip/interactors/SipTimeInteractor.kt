// Stand-in for the SIP calling SDK's call timer: no call is ever active here.
package com.onex.domain.info.sip.interactors

class SipTimeInteractor {
    fun isCallActive(): Boolean = false
}
