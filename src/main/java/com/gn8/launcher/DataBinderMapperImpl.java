/*
 * Maps nine launcher layouts to their data-binding classes, so the data-binding runtime can build
 * the right binding for an inflated root view. A static table turns a layout resource id into a
 * local constant from 1 to 9. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the binding. getLayoutId does the reverse, from
 * tag to resource id, and convertBrIdToString turns binding-variable ids into names.
 * collectDependencies lists the mappers of other packages for the runtime to consult as well.
 */
package com.gn8.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gn8.launcher.databinding.ActivityPrimeS20BindingImpl;
import com.gn8.launcher.databinding.ActivityPrimeS20ItemBindingImpl;
import com.gn8.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.gn8.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.gn8.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.gn8.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.gn8.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.gn8.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.gn8.launcher.databinding.WallpaperSelectLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYPRIMES20 = 1;

  private static final int LAYOUT_ACTIVITYPRIMES20ITEM = 2;

  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 3;

  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 4;

  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 5;

  private static final int LAYOUT_THEMESELECTITEMLAYOUT = 6;

  private static final int LAYOUT_THEMESELECTLAYOUT = 7;

  private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 8;

  private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 9;

  /**
   * The capacity of 9 matches the nine entries put in the static block below, so the array never
   * grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Keys are resource ids from launcher.launcher.note.R; values are the local constants that the
    // switch in getDataBinder branches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.activity_prime_s20, LAYOUT_ACTIVITYPRIMES20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.activity_prime_s20_item, LAYOUT_ACTIVITYPRIMES20ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(launcher.launcher.note.R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the whole block and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout id is recognised at this point, so a missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag. For example, theme_select_layout's resource id
      // maps to 7, and a root tagged "layout/theme_select_layout_0" yields a
      // ThemeSelectLayoutBindingImpl. Any other tag throws an IllegalArgumentException that quotes
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRIMES20: {
          if ("layout/activity_prime_s20_0".equals(tag)) {
            return new ActivityPrimeS20BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_s20 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMES20ITEM: {
          if ("layout/activity_prime_s20_item_0".equals(tag)) {
            return new ActivityPrimeS20ItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_s20_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGITEM: {
          if ("layout/flip_widget_config_item_0".equals(tag)) {
            return new FlipWidgetConfigItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
          if ("layout/flip_widget_config_layout_0".equals(tag)) {
            return new FlipWidgetConfigLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
          if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
            return new FlipWidgetItemEditLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTITEMLAYOUT: {
          if ("layout/theme_select_item_layout_0".equals(tag)) {
            return new ThemeSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTLAYOUT: {
          if ("layout/theme_select_layout_0".equals(tag)) {
            return new ThemeSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
          if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
            return new WallpaperSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTLAYOUT: {
          if ("layout/wallpaper_select_layout_0".equals(tag)) {
            return new WallpaperSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the nine resource ids in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Apart from throwing on a null tag for a recognised
      // layout, this overload returns null in every case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers get 0 for "no layout".
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that null to int would throw a
    // NullPointerException, hence the explicit check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two stored in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.launcher.editlib.DataBinderMapperImpl());
    result.add(new com.launcher.select.DataBinderMapperImpl());
    result.add(new com.launcher.select.list.DataBinderMapperImpl());
    result.add(new com.launcher.sidebar.DataBinderMapperImpl());
    result.add(new com.liblauncher.material.color.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding-variable names. Its static block runs only when sKeys is first read,
   * that is on the first convertBrIdToString call.
   */
  private static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys are binding-variable ids and values are their names; id 0 is the entry for all
      // variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "icon_shape");
    }
  }

  /**
   * Holder class read only by getLayoutId. It is built on first access and maps tag strings back
   * to layout resource ids, the reverse of the resource-id keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key here is the same tag string that getDataBinder compares against, so a tag
      // resolved here leads to a resource id that getDataBinder accepts with that same tag.
      sKeys.put("layout/activity_prime_s20_0", launcher.launcher.note.R.layout.activity_prime_s20);
      sKeys.put("layout/activity_prime_s20_item_0", launcher.launcher.note.R.layout.activity_prime_s20_item);
      sKeys.put("layout/flip_widget_config_item_0", launcher.launcher.note.R.layout.flip_widget_config_item);
      sKeys.put("layout/flip_widget_config_layout_0", launcher.launcher.note.R.layout.flip_widget_config_layout);
      sKeys.put("layout/flip_widget_item_edit_layout_0", launcher.launcher.note.R.layout.flip_widget_item_edit_layout);
      sKeys.put("layout/theme_select_item_layout_0", launcher.launcher.note.R.layout.theme_select_item_layout);
      sKeys.put("layout/theme_select_layout_0", launcher.launcher.note.R.layout.theme_select_layout);
      sKeys.put("layout/wallpaper_select_item_layout_0", launcher.launcher.note.R.layout.wallpaper_select_item_layout);
      sKeys.put("layout/wallpaper_select_layout_0", launcher.launcher.note.R.layout.wallpaper_select_layout);
    }
  }
}
