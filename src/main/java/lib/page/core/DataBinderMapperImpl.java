/*
 * Resolves this module's data binding layouts: it turns an Android layout resource id plus an
 * inflated root view into the matching binding object, and turns a root view's tag string back
 * into a layout id. Two static tables drive this: INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id
 * to a local number from 1 to 31 that getDataBinder switches on, and InnerLayoutIdLookup maps each
 * "layout/<name>_0" tag to its R.layout id for getLayoutId. InnerBrLookup names binding variable
 * ids, and collectDependencies gives the framework a second mapper to consult. Both tables are
 * filled in static initializers, so they are complete before any method runs.
 */
package lib.page.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.page.core.databinding.ActivityExtraPermissionBindingImpl;
import lib.page.core.databinding.ActivityGalleryPickerBindingImpl;
import lib.page.core.databinding.ActivityOverlayContentsBindingImpl;
import lib.page.core.databinding.ActivityPinchZoomBindingImpl;
import lib.page.core.databinding.ActivityWeatherBindingImpl;
import lib.page.core.databinding.DialogBottomSheetPermissionBindingImpl;
import lib.page.core.databinding.DialogCommonLockscreenPermissionBindingImpl;
import lib.page.core.databinding.DialogDefaultPermissionBindingImpl;
import lib.page.core.databinding.DialogNativeAdBindingImpl;
import lib.page.core.databinding.DialogWeatherLocationPermissionBindingImpl;
import lib.page.core.databinding.DialogWeatherSettingCoreBindingImpl;
import lib.page.core.databinding.FragmentForecastBindingImpl;
import lib.page.core.databinding.FragmentGalleryPickerBindingImpl;
import lib.page.core.databinding.FragmentSampleWeatherBindingImpl;
import lib.page.core.databinding.FragmentWeatherBindingImpl;
import lib.page.core.databinding.ItemBgSpinnerBindingImpl;
import lib.page.core.databinding.ItemForBrBindingImpl;
import lib.page.core.databinding.ItemSpinnerInnerBindingImpl;
import lib.page.core.databinding.ItemWeatherDailyBindingImpl;
import lib.page.core.databinding.ItemWeatherHourlyBindingImpl;
import lib.page.core.databinding.LayoutAdmobNativeRectBindingImpl;
import lib.page.core.databinding.LayoutAlbumItemBindingImpl;
import lib.page.core.databinding.LayoutCameraItemBindingImpl;
import lib.page.core.databinding.LayoutGalleryPhotoBindingImpl;
import lib.page.core.databinding.LayoutPagingItemBindingImpl;
import lib.page.core.databinding.LayoutPhotoItemBindingImpl;
import lib.page.core.databinding.LayoutRectAdmobBindingImpl;
import lib.page.core.databinding.LayoutSavedGalleryItemBindingImpl;
import lib.page.core.databinding.ViewFullAdmobTypeABindingImpl;
import lib.page.core.databinding.ViewFullAdmobTypeBBindingImpl;
import lib.page.core.databinding.ViewFullAdmobTypeCBindingImpl;

/**
 * The androidx data binding framework calls these overrides. Each layout here must appear in three
 * places that agree: the lookup table, the switch in getDataBinder and InnerLayoutIdLookup. If it
 * is left out of one, that layout resolves to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder relies on that 0 to mean the layout id does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYEXTRAPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYGALLERYPICKER = 2;

  private static final int LAYOUT_ACTIVITYOVERLAYCONTENTS = 3;

  private static final int LAYOUT_ACTIVITYPINCHZOOM = 4;

  private static final int LAYOUT_ACTIVITYWEATHER = 5;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPERMISSION = 6;

  private static final int LAYOUT_DIALOGCOMMONLOCKSCREENPERMISSION = 7;

  private static final int LAYOUT_DIALOGDEFAULTPERMISSION = 8;

  private static final int LAYOUT_DIALOGNATIVEAD = 9;

  private static final int LAYOUT_DIALOGWEATHERLOCATIONPERMISSION = 10;

  private static final int LAYOUT_DIALOGWEATHERSETTINGCORE = 11;

  private static final int LAYOUT_FRAGMENTFORECAST = 12;

  private static final int LAYOUT_FRAGMENTGALLERYPICKER = 13;

  private static final int LAYOUT_FRAGMENTSAMPLEWEATHER = 14;

  private static final int LAYOUT_FRAGMENTWEATHER = 15;

  private static final int LAYOUT_ITEMBGSPINNER = 16;

  private static final int LAYOUT_ITEMFORBR = 17;

  private static final int LAYOUT_ITEMSPINNERINNER = 18;

  private static final int LAYOUT_ITEMWEATHERDAILY = 19;

  private static final int LAYOUT_ITEMWEATHERHOURLY = 20;

  private static final int LAYOUT_LAYOUTADMOBNATIVERECT = 21;

  private static final int LAYOUT_LAYOUTALBUMITEM = 22;

  private static final int LAYOUT_LAYOUTCAMERAITEM = 23;

  private static final int LAYOUT_LAYOUTGALLERYPHOTO = 24;

  private static final int LAYOUT_LAYOUTPAGINGITEM = 25;

  private static final int LAYOUT_LAYOUTPHOTOITEM = 26;

  private static final int LAYOUT_LAYOUTRECTADMOB = 27;

  private static final int LAYOUT_LAYOUTSAVEDGALLERYITEM = 28;

  private static final int LAYOUT_VIEWFULLADMOBTYPEA = 29;

  private static final int LAYOUT_VIEWFULLADMOBTYPEB = 30;

  /**
   * The highest local number, 31, equals the count of layouts and the initial capacity of both
   * lookup tables, so a new layout would take the next number.
   */
  private static final int LAYOUT_VIEWFULLADMOBTYPEC = 31;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 31 is
   * only a size hint, so entries beyond it can still be added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout resource with its local number. A layout left out here makes
    // getDataBinder return null for it, even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extra_permission, LAYOUT_ACTIVITYEXTRAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_picker, LAYOUT_ACTIVITYGALLERYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_contents, LAYOUT_ACTIVITYOVERLAYCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pinch_zoom, LAYOUT_ACTIVITYPINCHZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_permission, LAYOUT_DIALOGBOTTOMSHEETPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_lockscreen_permission, LAYOUT_DIALOGCOMMONLOCKSCREENPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default_permission, LAYOUT_DIALOGDEFAULTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_native_ad, LAYOUT_DIALOGNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_weather_location_permission, LAYOUT_DIALOGWEATHERLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_weather_setting_core, LAYOUT_DIALOGWEATHERSETTINGCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forecast, LAYOUT_FRAGMENTFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_picker, LAYOUT_FRAGMENTGALLERYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample_weather, LAYOUT_FRAGMENTSAMPLEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg_spinner, LAYOUT_ITEMBGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_br, LAYOUT_ITEMFORBR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_inner, LAYOUT_ITEMSPINNERINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_daily, LAYOUT_ITEMWEATHERDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_hourly, LAYOUT_ITEMWEATHERHOURLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_admob_native_rect, LAYOUT_LAYOUTADMOBNATIVERECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_item, LAYOUT_LAYOUTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_item, LAYOUT_LAYOUTCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_photo, LAYOUT_LAYOUTGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_paging_item, LAYOUT_LAYOUTPAGINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_item, LAYOUT_LAYOUTPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rect_admob, LAYOUT_LAYOUTRECTADMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saved_gallery_item, LAYOUT_LAYOUTSAVEDGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_admob_type_a, LAYOUT_VIEWFULLADMOBTYPEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_admob_type_b, LAYOUT_VIEWFULLADMOBTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_admob_type_c, LAYOUT_VIEWFULLADMOBTYPEC);
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the androidx data binding
   * library, so the framework consults that mapper as well as this one. The list is sized 1 for
   * that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. SparseArray.get yields null for
   * an unknown id, so 2 gives "vm" while 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.fragment_weather maps to
   * 15, the view's tag must equal "layout/fragment_weather_0", and a new
   * FragmentWeatherBindingImpl is returned. A layout id missing from the table maps to 0 and
   * yields null without reading the view. A known layout with a null tag throws RuntimeException,
   * and one with any other tag throws IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal. A tag that is not a String, or that has a
      // different suffix such as "_1", fails the check and reaches the throw instead of building a
      // binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXTRAPERMISSION: {
          if ("layout/activity_extra_permission_0".equals(tag)) {
            // The binding gets the same component that was passed in, along with the root view
            // whose tag just matched.
            return new ActivityExtraPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYPICKER: {
          if ("layout/activity_gallery_picker_0".equals(tag)) {
            return new ActivityGalleryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYCONTENTS: {
          if ("layout/activity_overlay_contents_0".equals(tag)) {
            return new ActivityOverlayContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCHZOOM: {
          if ("layout/activity_pinch_zoom_0".equals(tag)) {
            return new ActivityPinchZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pinch_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETPERMISSION: {
          if ("layout/dialog_bottom_sheet_permission_0".equals(tag)) {
            return new DialogBottomSheetPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLOCKSCREENPERMISSION: {
          if ("layout/dialog_common_lockscreen_permission_0".equals(tag)) {
            return new DialogCommonLockscreenPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_lockscreen_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEFAULTPERMISSION: {
          if ("layout/dialog_default_permission_0".equals(tag)) {
            return new DialogDefaultPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNATIVEAD: {
          if ("layout/dialog_native_ad_0".equals(tag)) {
            return new DialogNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEATHERLOCATIONPERMISSION: {
          if ("layout/dialog_weather_location_permission_0".equals(tag)) {
            return new DialogWeatherLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weather_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEATHERSETTINGCORE: {
          if ("layout/dialog_weather_setting_core_0".equals(tag)) {
            return new DialogWeatherSettingCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weather_setting_core is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORECAST: {
          if ("layout/fragment_forecast_0".equals(tag)) {
            return new FragmentForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYPICKER: {
          if ("layout/fragment_gallery_picker_0".equals(tag)) {
            return new FragmentGalleryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLEWEATHER: {
          if ("layout/fragment_sample_weather_0".equals(tag)) {
            return new FragmentSampleWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBGSPINNER: {
          if ("layout/item_bg_spinner_0".equals(tag)) {
            return new ItemBgSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bg_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORBR: {
          if ("layout/item_for_br_0".equals(tag)) {
            return new ItemForBrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_br is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERINNER: {
          if ("layout/item_spinner_inner_0".equals(tag)) {
            return new ItemSpinnerInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERDAILY: {
          if ("layout/item_weather_daily_0".equals(tag)) {
            return new ItemWeatherDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERHOURLY: {
          if ("layout/item_weather_hourly_0".equals(tag)) {
            return new ItemWeatherHourlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADMOBNATIVERECT: {
          if ("layout/layout_admob_native_rect_0".equals(tag)) {
            return new LayoutAdmobNativeRectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_admob_native_rect is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALBUMITEM: {
          if ("layout/layout_album_item_0".equals(tag)) {
            return new LayoutAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAITEM: {
          if ("layout/layout_camera_item_0".equals(tag)) {
            return new LayoutCameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYPHOTO: {
          if ("layout/layout_gallery_photo_0".equals(tag)) {
            return new LayoutGalleryPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGINGITEM: {
          if ("layout/layout_paging_item_0".equals(tag)) {
            return new LayoutPagingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paging_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOITEM: {
          if ("layout/layout_photo_item_0".equals(tag)) {
            return new LayoutPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECTADMOB: {
          if ("layout/layout_rect_admob_0".equals(tag)) {
            return new LayoutRectAdmobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rect_admob is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAVEDGALLERYITEM: {
          if ("layout/layout_saved_gallery_item_0".equals(tag)) {
            return new LayoutSavedGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_saved_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLADMOBTYPEA: {
          if ("layout/view_full_admob_type_a_0".equals(tag)) {
            return new ViewFullAdmobTypeABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_admob_type_a is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLADMOBTYPEB: {
          if ("layout/view_full_admob_type_b_0".equals(tag)) {
            return new ViewFullAdmobTypeBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_admob_type_b is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLADMOBTYPEC: {
          if ("layout/view_full_admob_type_c_0".equals(tag)) {
            return new ViewFullAdmobTypeCBindingImpl(component, view);
          }
          // The message names the layout and the tag actually received, which sets a mismatched
          // tag apart from the null tag reported earlier.
          throw new IllegalArgumentException("The tag for view_full_admob_type_c is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each local
    // number from 1 to 31 has a case that either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id. It uses the same
   * "layout/<name>_0" strings that getDataBinder checks, and 0 signals an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once instead of going to the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and unboxing that would throw
    // NullPointerException, so the ternary turns it into 0. For example,
    // "layout/item_weather_daily_0" returns R.layout.item_weather_daily, while
    // "layout/item_weather_daily_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view overload. A null or empty array returns null at once. For a known layout, only the
   * first view's tag is checked, and a null tag throws RuntimeException. No layout in this module
   * has a case here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // Same translation as in the single-view overload. An unknown layout id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. Its three entries are fixed
   * when the class is initialized.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is a root view tag and each value is its
   * R.layout id, read by getLayoutId. A key here must match the string in the matching switch case
   * exactly; otherwise a tag that getLayoutId resolves would still be rejected by getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 31 matches the entry count but does not cap the map; HashMap grows if more
     * entries are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every tag ends in "_0", the only suffix getDataBinder accepts for any layout here.
      sKeys.put("layout/activity_extra_permission_0", R.layout.activity_extra_permission);
      sKeys.put("layout/activity_gallery_picker_0", R.layout.activity_gallery_picker);
      sKeys.put("layout/activity_overlay_contents_0", R.layout.activity_overlay_contents);
      sKeys.put("layout/activity_pinch_zoom_0", R.layout.activity_pinch_zoom);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/dialog_bottom_sheet_permission_0", R.layout.dialog_bottom_sheet_permission);
      sKeys.put("layout/dialog_common_lockscreen_permission_0", R.layout.dialog_common_lockscreen_permission);
      sKeys.put("layout/dialog_default_permission_0", R.layout.dialog_default_permission);
      sKeys.put("layout/dialog_native_ad_0", R.layout.dialog_native_ad);
      sKeys.put("layout/dialog_weather_location_permission_0", R.layout.dialog_weather_location_permission);
      sKeys.put("layout/dialog_weather_setting_core_0", R.layout.dialog_weather_setting_core);
      sKeys.put("layout/fragment_forecast_0", R.layout.fragment_forecast);
      sKeys.put("layout/fragment_gallery_picker_0", R.layout.fragment_gallery_picker);
      sKeys.put("layout/fragment_sample_weather_0", R.layout.fragment_sample_weather);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/item_bg_spinner_0", R.layout.item_bg_spinner);
      sKeys.put("layout/item_for_br_0", R.layout.item_for_br);
      sKeys.put("layout/item_spinner_inner_0", R.layout.item_spinner_inner);
      sKeys.put("layout/item_weather_daily_0", R.layout.item_weather_daily);
      sKeys.put("layout/item_weather_hourly_0", R.layout.item_weather_hourly);
      sKeys.put("layout/layout_admob_native_rect_0", R.layout.layout_admob_native_rect);
      sKeys.put("layout/layout_album_item_0", R.layout.layout_album_item);
      sKeys.put("layout/layout_camera_item_0", R.layout.layout_camera_item);
      sKeys.put("layout/layout_gallery_photo_0", R.layout.layout_gallery_photo);
      sKeys.put("layout/layout_paging_item_0", R.layout.layout_paging_item);
      sKeys.put("layout/layout_photo_item_0", R.layout.layout_photo_item);
      sKeys.put("layout/layout_rect_admob_0", R.layout.layout_rect_admob);
      sKeys.put("layout/layout_saved_gallery_item_0", R.layout.layout_saved_gallery_item);
      sKeys.put("layout/view_full_admob_type_a_0", R.layout.view_full_admob_type_a);
      sKeys.put("layout/view_full_admob_type_b_0", R.layout.view_full_admob_type_b);
      sKeys.put("layout/view_full_admob_type_c_0", R.layout.view_full_admob_type_c);
    }
  }
}
