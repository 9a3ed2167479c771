/*
 * An activity that inflates its form layout when created and then appends a text view with a fixed
 * message at size 20 to the form's container.
 */
package com.oblanor.mopinionsdkweb

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import formresources.FormIds
import formresources.FormLayouts

class OblanorForm : AppCompatActivity() {
    fun showTestMessage() {
        val tv = TextView(this)
        tv.textSize = 20f
        tv.text = "Dit is een test!"

        // The cast needs the view with this id in the inflated layout to be a LinearLayout, or it
        // throws.
        val layout = findViewById<View>(FormIds.formContainer) as LinearLayout
        layout.addView(tv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FormLayouts.activityForm)
        // Must come after setContentView, because showTestMessage looks up the container in the
        // inflated layout.
        showTestMessage()
    }
}
