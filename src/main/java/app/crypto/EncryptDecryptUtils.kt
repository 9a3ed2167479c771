/*
 * Turns a Base64 string back into an object in three steps: decode the text, decrypt the bytes
 * with a key from KeyProvider, then read them with Java object deserialization. decryptOrNull
 * wraps that path, logging any exception and returning null, while deserialize itself returns null
 * on I/O or missing-class errors.
 */
package app.crypto

import android.util.Base64
import android.util.Log
import app.migration.AppContextHolder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

object EncryptDecryptUtils {
    private const val TAG = "EncryptDecryptUtils"

    /**
     * Decrypts base64-encoded data and deserializes it, or returns null on failure
     */
    @JvmStatic
    fun decryptOrNull(
        data: String,
        base64Flags: Int = Base64.URL_SAFE,
    ): Any? =
        try {
            decryptBase64(data, base64Flags)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "An error occurred while retrieving : $data",
                e,
            )
            null
        }

    /**
     * Deserializes data
     */
    fun deserialize(data: ByteArray): Any? {
        var inputStream: ObjectInputStream? = null
        try {
            inputStream = ObjectInputStream(ByteArrayInputStream(data))
            // Only the first object in the stream is returned, and the finally block still closes
            // the stream before the value leaves.
            return inputStream.readObject()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // Ignored
            }
        }
        return null
    }

    fun decryptBase64(
        encryptedData: String,
        base64Flags: Int,
    ): Any? {
        val secretKey =
            KeyProvider.getKey(
                AppContextHolder.appContext,
            )

        val valueEncrypted = Base64.decode(encryptedData, base64Flags)

        // A null from CipherHelper.decrypt becomes a NullPointerException here, which
        // decryptOrNull catches and turns into null.
        return deserialize(CipherHelper.decrypt(secretKey, valueEncrypted)!!)
    }
}
