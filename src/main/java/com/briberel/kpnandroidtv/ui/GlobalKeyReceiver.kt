/*
 * On a key-down broadcast, brings MainActivity to the front and passes the pressed key code to
 * Dart. The code is saved in shared preferences for later reading and is also pushed over
 * MainActivity's static key channel if it has been created.
 */
package com.briberel.kpnandroidtv.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.briberel.tvplusapp.MainActivity

class GlobalKeyReceiver : BroadcastReceiver() {
    private val tag = "GlobalKeyReceiver"
    
    override fun onReceive(context: Context, intent: Intent) {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        
        // Only ACTION_DOWN with a KeyEvent extra is handled; everything else returns silently.
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
            val mainActivityIntent = Intent(context, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(mainActivityIntent)
            
            // Store the key event data in SharedPreferences
            val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // The "flutter." prefix in the "FlutterSharedPreferences" file is the layout the
            // Flutter shared_preferences plugin reads, so Dart sees this under
            // "globalReceiverKeyEvent".
            editor.putString("flutter.globalReceiverKeyEvent", keyEvent.keyCode.toString())
            editor.apply()
            
            // Also send via channel if available
            if (MainActivity.getChannel() != null) {
                MainActivity.getChannel()?.invokeMethod("globalKeyReceived", "${keyEvent.keyCode}")
            }
        }
    }
}
