package app.migration

import android.content.Context
import android.content.SharedPreferences
import app.crypto.EncryptDecryptUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles app migration related functionality for Android
 */
internal class AppMigrationHandler(private val context: Context) {

    /**
     * Registers the app migration channel with the Flutter engine.
     */
    fun registerChannel(flutterEngine: FlutterEngine) {
        // The secure store must be initialized before any call can arrive, because getCredential
        // reads it each time.
        SecureSharedPreferences.init(context)
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.briberel.tvplusapp/appmigration"
        ).setMethodCallHandler { call, result ->
            handleMethodCall(call, result)
        }
    }

    /**
     * Handles incoming method calls from Flutter.
     */
    private fun handleMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        when (call.method) {
            "fetchNativeAndroidAppCredential" -> {
                // A missing or unknown credentialType yields null rather than an error.
                val credentialType = call.argument<String>("credentialType")
                val value = when (credentialType) {
                    "tan" -> getCredential("tanCredentialType")
                    "kpnId" -> getCredential("kpnIdCredentialType")
                    "deviceId" -> getCredential("deviceIdCredentialType")
                    else -> null
                }
                // Null is sent as a successful result, so the Dart side must treat null as "not
                // found".
                result.success(value)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Fetches a credential value.
     * @param credentialType One of "tanCredentialType", "kpnIdCredentialType", "deviceIdCredentialType"
     * @return The credential value if found, otherwise null
     */
    fun getCredential(credentialType: String): String? {
        // Each type checks its keys in a fixed order, and the first non-null value is returned.
        when (credentialType) {
            "tanCredentialType" -> {
                // Try the new key first
                val newKey = "stored_tan_encrypted"
                val encrypted = getSecureStore().getString(newKey, null)
                // getString decrypts what the secure store holds.
                if (encrypted != null) return encrypted
                // Otherwise, read old key and get its value
                val oldKey = "oh_auth_cookies_tan"
                val oldValue = getSecureStore().getString(oldKey, null)
                if (oldValue != null) return oldValue
                val oldTanKey = "visible_saved_credentials"
                val oldKeyValue = getDevicePrefs().getString(oldTanKey, null)
                return if (oldKeyValue != null) {
                    // Device preferences are decrypted here, and an undecryptable or non-String
                    // result gives null.
                    val oldDecryption = EncryptDecryptUtils.decryptOrNull(oldKeyValue)
                    if (oldDecryption is String) oldDecryption else null
                } else {
                    null
                }
            }
            "deviceIdCredentialType" -> {
                // Just return the value of the old key
                val oldKey = "oh_auth_cookies_device_id"
                // The device id has a single key and no fallback.
                return getSecureStore().getString(oldKey, null)
            }
            "kpnIdCredentialType" -> {
                // Return the decrypted value of the old key
                val oldKey = "visible_saved_credentials_kpn_id"
                val oldKeyValue = getDevicePrefs().getString(oldKey, null)
                return if (oldKeyValue != null) {
                    val decryption = EncryptDecryptUtils.decryptOrNull(oldKeyValue)
                    if (decryption is String) decryption else null
                } else {
                    null
                }
            }
            else -> return null
        }
    }

    /**
     * The file is opened on each call; the platform returns the same cached instance for a given
     * name.
     */
    private fun getDevicePrefs(): SharedPreferences {
        return context.getSharedPreferences(
            "prefs_device",
            Context.MODE_PRIVATE
        )
    }

    private fun getSecureStore(): SecureSharedPreferences {
        return SecureSharedPreferences.getInstance()
    }
}
