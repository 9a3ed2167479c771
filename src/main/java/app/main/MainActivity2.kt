/*
 * Flutter activity that sets up AppContextHolder with the application context on every start and
 * detaches platform views before destruction.
 */
package app.main

import app.migration.AppContextHolder
import io.flutter.embedding.android.FlutterActivity

open class MainActivity2 : FlutterActivity() {
  override fun onStart() {
    super.onStart()
    AppContextHolder.init(applicationContext)
  }

  override fun onDestroy() {
    flutterEngine?.platformViewsController?.detach()
    super.onDestroy()
  }
}
