/*
 * Maps this module's data-binding layouts to their binding classes, so the data binding runtime
 * can build a binding for an inflated root view. Each layout resource id is first turned into a
 * small local number from 1 to 34 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches
 * on that number, checks the root view's tag against the expected "layout/<name>_0" string, and
 * constructs the matching binding. getLayoutId goes the other way, turning such a tag back into a
 * resource id through InnerLayoutIdLookup, while convertBrIdToString resolves binding-variable ids
 * through InnerBrLookup. collectDependencies supplies three further mappers for layouts this one
 * does not know, and all three tables are static and filled in static initializers.
 */
package com.jallenia.videoduoduo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.prizemoney.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityFeedbackBinding;
import unnamed.FragmentCpuAdBinding;
import unnamed.ActivityLoveBmiBinding;
import unnamed.ActivityMedalBinding;
import unnamed.ActivityGuaGuaDetailBinding;
import unnamed.ActivityWebViewBinding;
import unnamed.ActivityDataCountBinding;
import unnamed.ActivityTodayGasPriceBinding;
import unnamed.ActivityFrontSplashBinding;
import unnamed.FragmentGuaGuaBinding;
import unnamed.ActivityWithdrawBinding;
import unnamed.FragmentTiktokBinding;
import unnamed.ActivityLoanBinding;
import unnamed.FragmentCpuAdDetailBinding;
import unnamed.ActivityNewsBinding;
import unnamed.FragmentTempBinding;
import unnamed.FragmentWalletBinding;
import unnamed.MessageFormatter;
import unnamed.FragmentTempLayoutBinding;
import unnamed.ActivitySplashBindingImpl;
import unnamed.FragmentRecommendVideoBinding;
import unnamed.FragmentShortVideoBinding;
import unnamed.ActivityTranslateBinding;
import unnamed.ActivityLoveUnitConvertBinding;
import unnamed.DeviceInfoBinding;
import unnamed.ActivityLibIpBinding;
import unnamed.FragmentWallet2Binding;
import unnamed.FragmentVideoLayoutBinding;
import unnamed.ActivityMainBinding;
import unnamed.FragmentCpuVideoBinding;
import unnamed.ActivityWxBinding;
import unnamed.ActivityUnitConvertBinding;
import unnamed.ActivityCurrencyBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivityRemoveRedBinding;

/**
 * Each layout needs four entries to resolve: a unique positive constant, a put in the static
 * block, a case in the getDataBinder switch, and a tag entry in InnerLayoutIdLookup. If one of the
 * first three is missing, getDataBinder returns null for that layout. If the tag entry is missing,
 * getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of ours". A layout given 0 would look unknown. The numbers
   * must also stay distinct, since each one is a switch label.
   */
  private static final int LAYOUT_ACTIVITYCURRENCY = 1;

  private static final int LAYOUT_ACTIVITYDATACOUNT = 2;

  /**
   * This layout keeps a constant named after activity_device_details, although getDataBinder
   * builds DeviceInfoBinding for it.
   */
  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 5;

  private static final int LAYOUT_ACTIVITYGUAGUADETAIL = 6;

  private static final int LAYOUT_ACTIVITYLIBIP = 7;

  private static final int LAYOUT_ACTIVITYLOAN = 8;

  private static final int LAYOUT_ACTIVITYLOVEBMI = 9;

  private static final int LAYOUT_ACTIVITYLOVEUNITCONVERT = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMEDAL = 12;

  private static final int LAYOUT_ACTIVITYNEWS = 13;

  private static final int LAYOUT_ACTIVITYREMOVERED = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYTODAYGASPRICE = 17;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 18;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 19;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 20;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 21;

  private static final int LAYOUT_ACTIVITYWX = 22;

  private static final int LAYOUT_FRAGMENTCPUAD = 23;

  private static final int LAYOUT_FRAGMENTCPUADDETAIL = 24;

  private static final int LAYOUT_FRAGMENTCPUVIDEO = 25;

  private static final int LAYOUT_FRAGMENTGUAGUA = 26;

  private static final int LAYOUT_FRAGMENTRECOMMENDVIDEO = 27;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 28;

  private static final int LAYOUT_FRAGMENTTEMP = 29;

  private static final int LAYOUT_FRAGMENTTEMPLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTTIKTOK = 31;

  private static final int LAYOUT_FRAGMENTVIDEOLAYOUT = 32;

  private static final int LAYOUT_FRAGMENTWALLET = 33;

  /**
   * 34 is both the highest number and the count of layouts, which matches the initial capacities
   * given to both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTWALLET2 = 34;

  /**
   * Keyed by R.layout resource id and valued by the local constant. It is filled once by the
   * static block below when the class is initialized, and its initial capacity of 34 equals the
   * number of puts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one resource id with its constant. A repeated key would overwrite the earlier
    // value, but the resource system gives each layout its own id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_count, LAYOUT_ACTIVITYDATACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gua_gua_detail, LAYOUT_ACTIVITYGUAGUADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_ip, LAYOUT_ACTIVITYLIBIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan, LAYOUT_ACTIVITYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_bmi, LAYOUT_ACTIVITYLOVEBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_unit_convert, LAYOUT_ACTIVITYLOVEUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal, LAYOUT_ACTIVITYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_red, LAYOUT_ACTIVITYREMOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_gas_price, LAYOUT_ACTIVITYTODAYGASPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    // The fragment layouts sit in the same table as the activity ones and are told apart only by
    // their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cpu_ad, LAYOUT_FRAGMENTCPUAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cpu_ad_detail, LAYOUT_FRAGMENTCPUADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cpu_video, LAYOUT_FRAGMENTCPUVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gua_gua, LAYOUT_FRAGMENTGUAGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_video, LAYOUT_FRAGMENTRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp, LAYOUT_FRAGMENTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_layout, LAYOUT_FRAGMENTTEMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_layout, LAYOUT_FRAGMENTVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet2, LAYOUT_FRAGMENTWALLET2);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of this module's
   * layouts, so another mapper can be tried. Example: R.layout.activity_loan gives local id 8. A
   * root tagged "layout/activity_loan_0" then yields a new ActivityLoanBinding. Any other non-null
   * tag throws IllegalArgumentException, and a null tag throws RuntimeException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id, including 0 or a layout from a dependency module, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout was registered above, so the switch should find its case.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding, so this throws
        // rather than returning null, which callers would read as "not our layout".
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the exact tag string, build the binding from view
      // and component on a match, and otherwise throw with the received tag. Because equals is
      // called on the literal, a tag that is not a String never matches and ends in the exception
      // rather than a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCURRENCY: {
          // Only this exact string, ending in _0, is accepted. Any other tag on a view of this
          // layout reaches the throw below.
          if ("layout/activity_currency_0".equals(tag)) {
            return new ActivityCurrencyBinding(view, component);
          }
          // MessageFormatter.concat joins the fixed text with the received tag, so the error shows
          // what the view actually carried.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_currency is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDATACOUNT: {
          if ("layout/activity_data_count_0".equals(tag)) {
            return new ActivityDataCountBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_data_count is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_details_0".equals(tag)) {
            // The binding class here is DeviceInfoBinding, not one named after the layout.
            // Renaming either side must keep this pairing intact.
            return new DeviceInfoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_device_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_feedback is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFRONTSPLASH: {
          if ("layout/activity_front_splash_0".equals(tag)) {
            return new ActivityFrontSplashBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_front_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGUAGUADETAIL: {
          if ("layout/activity_gua_gua_detail_0".equals(tag)) {
            return new ActivityGuaGuaDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_gua_gua_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLIBIP: {
          if ("layout/activity_lib_ip_0".equals(tag)) {
            return new ActivityLibIpBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_lib_ip is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOAN: {
          if ("layout/activity_loan_0".equals(tag)) {
            return new ActivityLoanBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_loan is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOVEBMI: {
          if ("layout/activity_love_bmi_0".equals(tag)) {
            return new ActivityLoveBmiBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_love_bmi is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOVEUNITCONVERT: {
          if ("layout/activity_love_unit_convert_0".equals(tag)) {
            return new ActivityLoveUnitConvertBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_love_unit_convert is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMEDAL: {
          if ("layout/activity_medal_0".equals(tag)) {
            return new ActivityMedalBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_medal is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_news is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREMOVERED: {
          if ("layout/activity_remove_red_0".equals(tag)) {
            return new ActivityRemoveRedBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_remove_red is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // This layout binds through ActivitySplashBindingImpl, the implementation of its
            // ActivitySplashBinding, unlike the other cases.
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTODAYGASPRICE: {
          if ("layout/activity_today_gas_price_0".equals(tag)) {
            return new ActivityTodayGasPriceBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_today_gas_price is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTRANSLATE: {
          if ("layout/activity_translate_0".equals(tag)) {
            return new ActivityTranslateBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_translate is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUNITCONVERT: {
          if ("layout/activity_unit_convert_0".equals(tag)) {
            return new ActivityUnitConvertBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_unit_convert is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_withdraw is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_wx is invalid. Received: ", tag));
        }
        // The fragment cases use the same tag scheme and failure handling as the activity cases
        // above.
        case  LAYOUT_FRAGMENTCPUAD: {
          if ("layout/fragment_cpu_ad_0".equals(tag)) {
            return new FragmentCpuAdBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_cpu_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCPUADDETAIL: {
          if ("layout/fragment_cpu_ad_detail_0".equals(tag)) {
            return new FragmentCpuAdDetailBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_cpu_ad_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCPUVIDEO: {
          if ("layout/fragment_cpu_video_0".equals(tag)) {
            return new FragmentCpuVideoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_cpu_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGUAGUA: {
          if ("layout/fragment_gua_gua_0".equals(tag)) {
            return new FragmentGuaGuaBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_gua_gua is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRECOMMENDVIDEO: {
          if ("layout/fragment_recommend_video_0".equals(tag)) {
            return new FragmentRecommendVideoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_recommend_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSHORTVIDEO: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortVideoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_short_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTEMP: {
          if ("layout/fragment_temp_0".equals(tag)) {
            return new FragmentTempBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_temp is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTEMPLAYOUT: {
          if ("layout/fragment_temp_layout_0".equals(tag)) {
            return new FragmentTempLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_temp_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTIKTOK: {
          if ("layout/fragment_tiktok_0".equals(tag)) {
            return new FragmentTiktokBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_tiktok is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOLAYOUT: {
          if ("layout/fragment_video_layout_0".equals(tag)) {
            return new FragmentVideoLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_wallet is invalid. Received: ", tag));
        }
        // This is the last case. A registered number with no case would fall out of the switch and
        // reach the null return below, even though its layout is known.
        case  LAYOUT_FRAGMENTWALLET2: {
          if ("layout/fragment_wallet2_0".equals(tag)) {
            return new FragmentWallet2Binding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_wallet2 is invalid. Received: ", tag));
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, or for a registered number without a
    // case. Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. A null or empty array returns null
   * before any lookup, so views[0] is never read out of range. For one of this module's layouts it
   * throws if the first view lacks a tag. With a tag it still returns null, because no case here
   * builds a binding from several roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Null and unknown tags both give 0, and
   * getDataBinder maps 0 to local id 0 and a null result. Example: "layout/activity_wx_0" returns
   * R.layout.activity_wx, while "layout/activity_wx_1" returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key yields null. That null is turned into 0 here
    // instead of being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. Only id 0 is registered,
   * giving "_all". Every other id returns null, as SparseArray.get does for absent keys, and the
   * null is passed on unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules so their layouts can be resolved by them, since this mapper
   * returns null for those layouts. Each call creates a new list and new mapper instances. The
   * capacity of 3 matches the three entries added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data binding library's base adapters mapper comes first, then the mappers of two further
    // library packages this app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names by id, with a single entry: id 0 named "_all". It is filled by
   * its own static initializer when the nested class is first used, separately from the outer
   * class's table.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 1 fits the single key put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the tags checked in getDataBinder. It holds
   * one entry per layout, 34 in all, and is loaded when the nested class is first used, for
   * instance on the first getLayoutId call.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 34 is rounded up to 64 internally. Its resize threshold of 48 exceeds
     * the 34 entries, so filling the map never triggers a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Keys must match the literals in getDataBinder character for character. A mismatch makes
      // getLayoutId return 0, or getDataBinder throw, for that layout.
      sKeys.put("layout/activity_currency_0", R.layout.activity_currency);
      sKeys.put("layout/activity_data_count_0", R.layout.activity_data_count);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      sKeys.put("layout/activity_gua_gua_detail_0", R.layout.activity_gua_gua_detail);
      sKeys.put("layout/activity_lib_ip_0", R.layout.activity_lib_ip);
      sKeys.put("layout/activity_loan_0", R.layout.activity_loan);
      sKeys.put("layout/activity_love_bmi_0", R.layout.activity_love_bmi);
      sKeys.put("layout/activity_love_unit_convert_0", R.layout.activity_love_unit_convert);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_medal_0", R.layout.activity_medal);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_remove_red_0", R.layout.activity_remove_red);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_today_gas_price_0", R.layout.activity_today_gas_price);
      sKeys.put("layout/activity_translate_0", R.layout.activity_translate);
      sKeys.put("layout/activity_unit_convert_0", R.layout.activity_unit_convert);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/fragment_cpu_ad_0", R.layout.fragment_cpu_ad);
      sKeys.put("layout/fragment_cpu_ad_detail_0", R.layout.fragment_cpu_ad_detail);
      sKeys.put("layout/fragment_cpu_video_0", R.layout.fragment_cpu_video);
      sKeys.put("layout/fragment_gua_gua_0", R.layout.fragment_gua_gua);
      sKeys.put("layout/fragment_recommend_video_0", R.layout.fragment_recommend_video);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_temp_0", R.layout.fragment_temp);
      sKeys.put("layout/fragment_temp_layout_0", R.layout.fragment_temp_layout);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/fragment_video_layout_0", R.layout.fragment_video_layout);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      // This is the last entry. When adding or removing a layout, keep this list in step with
      // INTERNAL_LAYOUT_ID_LOOKUP and the switch.
      sKeys.put("layout/fragment_wallet2_0", R.layout.fragment_wallet2);
    }
  }
}
