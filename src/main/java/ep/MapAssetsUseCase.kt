/*
 * Maps each content model to an asset with the given mapper, keeping their order.
 */
package ep

import lo.Asset
import lo.AssetMapper
import rp.BaseContentModel

class MapAssetsUseCase(private val mapper: AssetMapper) {
    operator fun invoke(content: List<BaseContentModel>): List<Asset> = content.map(mapper::map)
}
