/*
 * Empty ContentVideoModel subclass, marked @Keep so that code shrinking retains it.
 */
package nl.briberel.network.dtos.video

import androidx.annotation.Keep

@Keep
class DebugContentVideoModel: ContentVideoModel() {

  companion object
}
