/*
 * Mood section for the home screen with a label, tint, link and item list.
 */
package nl.briberel.core.model.home

import android.graphics.Color
import androidx.annotation.Keep
import content.MoodItem
import section.HomeSection

/**
 * Only items can be reassigned, and the tint default is parsed from hex to an opaque ARGB int.
 */
@Keep
data class MoodsModel @JvmOverloads constructor(
    val label: String = "",
    val labelTint: Int = Color.parseColor("#f3f3f3"),
    val allUri: String = "",
    var items: MutableList<MoodItem> = mutableListOf<MoodItem>()
) : HomeSection
