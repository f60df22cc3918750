// Stand-in for the SIP calling SDK: no call is ever in progress here.
package sip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetSipIsCallingStreamUseCase {
    operator fun invoke(): Flow<Boolean> = flowOf(false)
}
