/*
 * Reads values that are stored as Base64 text in a private SharedPreferences file, decrypts them
 * with a key from KeyProvider and rebuilds the stored object through Java serialization. A single
 * static instance must be set with init before getInstance is called, or getInstance throws.
 * Lookups go from getString to getOrDefault to readValue, and a failure at any step returns the
 * caller's default.
 */
package app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.crypto.CipherHelper;
import app.crypto.KeyProvider;

public class SecureSharedPreferences {

    public SharedPreferences prefs;
    public Context context;

    public SecureSharedPreferences(Context context){
        this.context = context;
        prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    public static SecureSharedPreferences instance;

    public static SecureSharedPreferences getInstance() {
        if(instance == null)
            throw new RuntimeException("SecureSharedPreferences needs to be initialized first");
        return instance;
    }

    /**
     * Each call replaces the previous instance, so later getInstance calls return the one built
     * from the newest Context.
     */
    public static void init(Context context){
        instance = new SecureSharedPreferences(context);
    }

    /**
     * Any exception from reading, decoding or decrypting is logged and turned into defaultObject,
     * so callers never receive the checked crypto or IO exceptions.
     */
    public final Object getOrDefault(String key, Object defaultObject){
        try {
            return readValue(key, defaultObject);
        } catch (Exception exception) {
            Log.e("SecureSharedPreferences", "An error occurred while retrieving : " + key, exception);
            return defaultObject;
        }
    }

    /**
     * Returns null instead of throwing when the bytes are not a valid serialized object or its
     * class cannot be found; readValue turns that null into the default.
     */
    public final Object deserialize(byte[] stream) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(stream);
        ObjectInput in = null;
        Object o = null;
        try {
            in = new ObjectInputStream(byteArrayInputStream);
            o = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
        return o;

    }

    public String getString(String key, String defaultValue){
        // The cast happens after getOrDefault returns, so a stored object that is not a String
        // throws ClassCastException here and is not caught.
        return (String) getOrDefault(key, defaultValue);
    }

    public final Object readValue(String key, Object defaultObject) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, CertificateException, IllegalBlockSizeException, NoSuchPaddingException {

        String value = prefs.getString(key, null);
        // A missing or empty entry skips decryption and yields the default directly.
        if(value == null || value.isEmpty()) {
            return defaultObject;
        }

        // The steps run in a fixed order: the stored text is Base64-decoded first, then decrypted,
        // then deserialized.
        Object secureValue = deserialize(CipherHelper.decrypt(KeyProvider.getKey(context), Base64.decode(value, Base64.DEFAULT)));
        if(secureValue == null)
            return defaultObject;
        return secureValue;
    }
}
