/*
 * Callback contract that delivers either parsed data with header strings, or a failure message.
 */
package nl.briberel.network.base

import androidx.annotation.Keep

import java.util.HashSet

@Keep
interface NetworkCallback<U> {
    fun onData(data: U, headers: HashSet<String>)
    fun onFailure(message: String, headers: Any? = null)
}
