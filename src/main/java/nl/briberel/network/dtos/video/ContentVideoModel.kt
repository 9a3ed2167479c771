/*
 * Flat, mutable holder for a video's address, address type, license address and token, each empty
 * by default.
 */
package nl.briberel.network.dtos.video

import androidx.annotation.Keep

@Keep
open class ContentVideoModel {
    var url: String = ""
    var urlType: String = ""
    var licenseUrl: String = ""
    var token: String = ""
}
