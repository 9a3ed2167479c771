package le

import com.briberel.epg.R

/** The ids of the season picker's views and of its dropdown's arrows. */
object SeasonPickerIds {
    val seasonPickerButton = R.id.season_picker_button
    val seasonPickerLayout = R.id.season_picker_layout
    val seasonPickerArrow = R.id.season_picker_arrow
    val seasonPickerTitle = R.id.season_picker_title
    val dropdownArrowTop = R.id.dropdown_arrow_top
    val dropdownArrowBottom = R.id.dropdown_arrow_bottom
}
