/*
 * Turns a layout resource id plus an inflated view into the binding object for that layout. The
 * static table maps each of four known R.layout ids to a small local code, and getDataBinder
 * switches on that code. Before building a binding it checks the view's tag against the exact tag
 * string expected for that layout. collectDependencies hands back one further mapper from the data
 * binding library, to be consulted alongside this one.
 */
package nl.briberel.app;

import bindings.ParentalControlSwitchRowItemBinding;
import bindings.ParentalControlTitleSubtitleRowItemBinding;
import bindings.SettingsParentalControlBinding;
import databinding.EpgBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberel.epg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the three parental-control layouts and the guide's layout of this module to their generated binding classes.
 * Layouts it does not know are passed over by returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so the `> 0`
   * tests below read 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_PARENTALCONTROLSWITCHROWITEM = 1;

  private static final int LAYOUT_PARENTALCONTROLTITLESUBTITLEROWITEM = 2;

  private static final int LAYOUT_SETTINGSPARENTALCONTROL = 3;

  private static final int LAYOUT_EPG = 4;

  /**
   * Keys are R.layout ids and values the local codes; the initial capacity of 4 matches the four
   * puts in the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.parental_control_switch_row_item, LAYOUT_PARENTALCONTROLSWITCHROWITEM);
    layoutIdMap.put(R.layout.parental_control_title_subtitle_row_item, LAYOUT_PARENTALCONTROLTITLESUBTITLEROWITEM);
    layoutIdMap.put(R.layout.settings_parental_control, LAYOUT_SETTINGSPARENTALCONTROL);
    layoutIdMap.put(R.layout.epg, LAYOUT_EPG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list has one element, the library's base-adapter mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.epg yields 4 and reaches the LAYOUT_EPG case, while an id that was never
    // put yields 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged root view is an error, not a silent null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PARENTALCONTROLSWITCHROWITEM: {
          // Only this exact tag is accepted; any other tag, such as one for a different layout,
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/parental_control_switch_row_item_0".equals(tag)) {
            return new ParentalControlSwitchRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parental_control_switch_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTALCONTROLTITLESUBTITLEROWITEM: {
          if ("layout/parental_control_title_subtitle_row_item_0".equals(tag)) {
            return new ParentalControlTitleSubtitleRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parental_control_title_subtitle_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPARENTALCONTROL: {
          if ("layout/settings_parental_control_0".equals(tag)) {
            return new SettingsParentalControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_parental_control is invalid. Received: " + tag);
        }
        case  LAYOUT_EPG: {
          if ("layout/epg_0".equals(tag)) {
            return new EpgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epg is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are absent from layoutIdMap.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdMap.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
