package on

import features.FeatureFlag

/** Which catalogue the kids characters link to in this build. */
object Feature {
    fun isPrimaryContentEnabled() = FeatureFlag.PRIMARY_CONTENT.isEnabled

    fun isAlternativeContentEnabled() = FeatureFlag.ALTERNATIVE_CONTENT.isEnabled
}
