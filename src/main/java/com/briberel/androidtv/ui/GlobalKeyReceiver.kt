/*
 * Turns a broadcast carrying a key-down event into a launch of MainActivity and a hand-off of the
 * key code to the Flutter side. The code is delivered twice: as a string in shared preferences,
 * which can be read later, and live over MainActivity's key channel when that channel exists.
 */
package com.briberel.androidtv.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.briberel.tvplusapp.MainActivity

class GlobalKeyReceiver : BroadcastReceiver() {
    private val tag = "GlobalKeyReceiver"
    
    override fun onReceive(context: Context, intent: Intent) {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        
        // Key-up events and intents without a KeyEvent extra are ignored, so one press gives one
        // launch and one write.
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
            val mainActivityIntent = Intent(context, MainActivity::class.java)
            // A receiver's context is not an activity, so NEW_TASK is needed to start one from
            // here.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(mainActivityIntent)
            
            // Store the key event data in SharedPreferences
            val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("flutter.globalReceiverKeyEvent", keyEvent.keyCode.toString())
            editor.apply()
            
            // Also send via channel if available
            if (MainActivity.getChannel() != null) {
                // getChannel stays null until MainActivity has configured its engine on a TV
                // device.
                MainActivity.getChannel()?.invokeMethod("globalKeyReceived", "${keyEvent.keyCode}")
            }
        }
    }
}
