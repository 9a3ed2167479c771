package utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/** A dimension resource that holds a plain number, such as a factor. */
fun Context.getFloatValue(@DimenRes dimen: Int): Float = TypedValue().also { resources.getValue(dimen, it, true) }.float

/** Runs [action] once, when the view is measured and about to be drawn the first time. */
fun <T : View> T.onPreDraw(action: (T) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            action(this@onPreDraw)
            return true
        }
    })
}

fun AppCompatImageView.setDrawableResource(@DrawableRes drawable: Int) = setImageResource(drawable)

/** The fragment that a ViewPager2's FragmentStateAdapter shows at [position] ("f" + its item id). */
fun FragmentManager.findFragmentByPosition(position: Int): Fragment? = findFragmentByTag("f$position")

/** Lays the pager's pages out again, as after a configuration change. */
fun refreshPager(viewPager: ViewPager2) {
    viewPager.adapter?.notifyDataSetChanged()
    viewPager.requestLayout()
}
