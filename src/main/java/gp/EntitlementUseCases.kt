package gp

import ln.EntitlementRepository
import lo.AssetMapper
import nl.briberel.network.dtos.items.ContentType
import rp.BaseContentModel

/** The options of the account: catch-up TV (programs that aired) and recordings. */
class Entitlements(val catchUp: Boolean, val recordings: Boolean)

class GetEntitlementsUseCase(private val repository: EntitlementRepository) {
    operator fun invoke(): Entitlements = repository.entitlements()
}

/**
 * Whether the account may watch an item: a program that aired needs catch-up (for the account and
 * the program), a recording needs the recordings option; the rest the backend only lists when the
 * packages allow it.
 */
class CheckEntitlementUseCase(private val repository: EntitlementRepository, private val mapper: AssetMapper) {
    operator fun invoke(content: BaseContentModel, now: Long = System.currentTimeMillis()): Boolean {
        val asset = mapper.map(content)
        val entitlements = repository.entitlements()
        return when (asset.type) {
            ContentType.PROGRAM -> asset.endTime > now || (entitlements.catchUp && "CATCHUP" in asset.options)
            ContentType.RECORDING -> entitlements.recordings
            else -> true
        }
    }
}
