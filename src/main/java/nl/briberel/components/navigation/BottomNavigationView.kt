/*
 * Wraps the Material bottom navigation bar in a LinearLayoutCompat that inflates it from a layout.
 * Once constructed, the bar's item text and icons share one color list of active and inactive
 * colors, and both selection states use the same text appearance. Callers can read or set the
 * selection through selectedItemId, swap the whole menu with replaceMenu, or select an item by its
 * menu index with selectItemAt. Every call is passed to the inner Material view, which is also
 * exposed for direct use.
 */
package nl.briberel.components.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import components.R
import theme.NavigationColors
import util.ThemeColors

class BottomNavigationView : LinearLayoutCompat {
    val navigation: com.google.android.material.bottomnavigation.BottomNavigationView

    /**
     * Setting this goes through the Material view's own selection, so its selection listeners
     * react as they would to a tap.
     */
    var selectedItemId: Int
        get() = navigation.selectedItemId
        set(value) {
            navigation.selectedItemId = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        inflate(context, R.layout.view_bottom_navigation, this)
        navigation = findViewById(R.id.navigation)

        // ColorStateList uses the first state set that matches, so the order matters. A pressed
        // but unchecked item matches the first set and gets the active color. An unpressed,
        // unchecked item fails the first two sets and matches the third, so it gets the inactive
        // color.
        val colorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_pressed
                    ),
                    intArrayOf(
                        android.R.attr.state_checked
                    ),
                    intArrayOf(
                        -android.R.attr.state_checked
                    ),
                    intArrayOf(
                        -android.R.attr.state_pressed
                    )
                ),
                intArrayOf(
                    ThemeColors.resolve(
                        context,
                        NavigationColors.active()
                    ),
                    ThemeColors.resolve(
                        context,
                        NavigationColors.active()
                    ),
                    ThemeColors.resolve(
                        context,
                        NavigationColors.inactive()
                    ),
                    ThemeColors.resolve(
                        context,
                        NavigationColors.inactive()
                    )
                )
            )
        navigation.itemTextColor = colorStateList
        navigation.itemIconTintList = colorStateList

        navigation.setItemTextAppearanceActive(R.style.BottomNavigationTextAppearance)
        navigation.setItemTextAppearanceInactive(R.style.BottomNavigationTextAppearance)
    }

    fun replaceMenu(menuRes: Int) {
        // The menu is cleared first because inflating adds items to whatever the menu already
        // holds, so without it the old and new items would pile up.
        navigation.menu.clear()
        navigation.inflateMenu(menuRes)
    }

    fun selectItemAt(position: Int) {
        // A position outside the menu throws, and the exception is swallowed, so the call does
        // nothing. The item shown is left as it is: selecting it again would count as a reselection.
        try {
            val itemId = navigation.menu.getItem(position).itemId
            if (itemId != selectedItemId) selectedItemId = itemId
        } catch (e: Exception) {

        }
    }
}
