/*
 * Resolves inflated Android data binding layouts to the binding classes that wrap them, and
 * resolves tag strings and binding variable ids in the other direction. When a layout id arrives,
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a local number from 1 to 39. A switch on that number
 * then checks the root view's tag before it constructs exactly one binding object. getLayoutId
 * reverses the tag check through LayoutTagLookup, convertBrIdToString reads names from BrIdNames,
 * and collectDependencies hands two further mappers to the library. All three tables are static
 * and are filled once by their static blocks before any method can read them; the shown code only
 * reads them afterwards.
 */
package cn.syvavan.kuwanapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.util.ErrorLogger;
import app.databinding.AdBindingImpl;
import app.databinding.BaseWebviewBindingImpl;
import app.databinding.CarouselItemBindingImpl;
import app.databinding.ConfigItemBindingImpl;
import app.databinding.DialogImageBindingImpl;
import app.databinding.GameItemBinding2;
import app.databinding.GameItemBindingImpl;
import app.databinding.GameListBinding2;
import app.databinding.GameListBindingImpl;
import app.databinding.GameListBindingImpl2;
import app.databinding.GameListItemBinding;
import app.databinding.GameListItemBindingImpl;
import app.databinding.GameRecyclerBindingImpl;
import app.databinding.HomeIndexBinding;
import app.databinding.IconItemBinding;
import app.databinding.ListBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginPageBinding;
import app.databinding.MagicIndicatorBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MessageItemBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.NicknameBindingImpl;
import app.databinding.RefreshListScreenBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.ShareItemBindingImpl;
import app.databinding.SimpleConstraintBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.TabIndicatorBindingImpl;
import app.databinding.TaskItemBinding;
import app.databinding.UserAvatarBinding;
import app.databinding.UserInfoBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding3;
import app.databinding.WithdrawHomeBindingImpl;
import app.databinding.WithdrawHomeBindingImpl2;
import app.databinding.WithdrawMethodItemBinding;
import app.databinding.WithdrawRecordItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library calls this mapper with layout ids it inflated. Changing a layout means
 * keeping four places in step: the constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case
 * and its LayoutTagLookup entry. A layout missing from any of them is either ignored, which
 * returns null, or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 39 with no gaps. They must stay positive and unique,
   * because getDataBinder treats 0 as "not in this module" and a duplicate would send two layouts
   * to the same case.
   */
  private static final int LAYOUT_ACTIVITYBASEWEBVIEW = 1;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 2;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMESSAGE = 6;

  private static final int LAYOUT_ACTIVITYMYSMALLGAME = 7;

  private static final int LAYOUT_ACTIVITYMYTASK = 8;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 9;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYVIDEO = 13;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 14;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 15;

  private static final int LAYOUT_FRAGMENTEARN = 16;

  private static final int LAYOUT_FRAGMENTEARNGAMELIST = 17;

  private static final int LAYOUT_FRAGMENTGAMELIST = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTINVITE = 20;

  private static final int LAYOUT_FRAGMENTMY = 21;

  private static final int LAYOUT_FRAGMENTVIDEO = 22;

  private static final int LAYOUT_FRAGMENTWELFARE = 23;

  private static final int LAYOUT_FRAGMENTWIDRAWRECORD = 24;

  private static final int LAYOUT_ITEMEARNGAMELIST = 25;

  private static final int LAYOUT_ITEMGAMELIST = 26;

  private static final int LAYOUT_ITEMHISTORYTAG = 27;

  private static final int LAYOUT_ITEMHOMEREWARD = 28;

  private static final int LAYOUT_ITEMMESSAGE = 29;

  private static final int LAYOUT_ITEMMYBOTTOMMENU = 30;

  private static final int LAYOUT_ITEMMYSMALLGAME = 31;

  private static final int LAYOUT_ITEMMYTASK = 32;

  private static final int LAYOUT_ITEMMYTOPMENU = 33;

  private static final int LAYOUT_ITEMSEARCHGAMELIST = 34;

  private static final int LAYOUT_ITEMSHARE = 35;

  private static final int LAYOUT_ITEMTOPMENU = 36;

  private static final int LAYOUT_ITEMWITHDRAWMETHOD = 37;

  private static final int LAYOUT_ITEMWITHDRAWOPTION = 38;

  /**
   * A new layout should take the next number, 40, so that the existing cases keep their values.
   */
  private static final int LAYOUT_ITEMWITHDRAWRECORD = 39;

  // Maps layout resource ids to the local numbers used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs a layout id key with its local number. SparseIntArray keeps its keys sorted
    // for binary search, so the order of these lines does not matter. The initial capacity of 39
    // matches the 39 entries, so no internal array growth happens while the block runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_webview, LAYOUT_ACTIVITYBASEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_small_game, LAYOUT_ACTIVITYMYSMALLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_task, LAYOUT_ACTIVITYMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earn, LAYOUT_FRAGMENTEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earn_game_list, LAYOUT_FRAGMENTEARNGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    // This key and the tag string checked in the matching case both spell the name as widraw. The
    // LayoutTagLookup entry uses the same spelling, and all three must change together or lookups
    // stop matching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widraw_record, LAYOUT_FRAGMENTWIDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_earn_game_list, LAYOUT_ITEMEARNGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_list, LAYOUT_ITEMGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_tag, LAYOUT_ITEMHISTORYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_reward, LAYOUT_ITEMHOMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_bottom_menu, LAYOUT_ITEMMYBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_small_game, LAYOUT_ITEMMYSMALLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_task, LAYOUT_ITEMMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_top_menu, LAYOUT_ITEMMYTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_game_list, LAYOUT_ITEMSEARCHGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_menu, LAYOUT_ITEMTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_method, LAYOUT_ITEMWITHDRAWMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_option, LAYOUT_ITEMWITHDRAWOPTION);
    // The last entry maps to 39, the highest local number, which is also the count of entries put
    // into the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
  }

  /**
   * Called with a single root view. It returns a new binding for a layout this module knows,
   * returns null for any other layout, and throws when a known layout's view carries no tag or a
   * mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id from another module
    // yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because every constant is at least 1, this test separates known layouts from unknown ones.
    // An unknown id skips the whole block and falls through to return null, leaving other mappers
    // to handle it.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. The root of a data-bound layout is expected to
      // carry a string such as "layout/activity_login_0", and that string is checked against the
      // layout id before any binding is built.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be confirmed, so the method fails immediately
      // instead of building a binding for a view that may belong to a different layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 39 cases follows the same shape: an equals check against one fixed tag string,
      // then a constructor call, otherwise an IllegalArgumentException. The binding class each
      // case constructs is fixed here and need not echo the layout name, so read the case itself
      // to know which class a layout gets.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWEBVIEW: {
          // The string literal comes first in the comparison, so a tag that is not a String simply
          // fails to match instead of throwing. For example, layout id activity_login gives local
          // number 4, and the tag "layout/activity_login_0" then yields a LoginBindingImpl.
          if("layout/activity_base_webview_0".equals(tag)) {
            return new BaseWebviewBindingImpl(component, view);
          }
          // Reached when the tag exists but names something else, for instance a view inflated
          // from a different layout under this id. The exception message is built by
          // ErrorLogger.buildMessage from a prefix naming the expected layout plus the received
          // tag, which helps locate the mismatch.
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_base_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if("layout/activity_edit_nickname_0".equals(tag)) {
            return new NicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_edit_nickname is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if("layout/activity_game_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_game_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_main is invalid. Received: ", tag));
        }
        // The pairing rule is the same as in every case: activity_message expects the tag
        // "layout/activity_message_0" and builds a ListBinding from the component and view.
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_message is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYSMALLGAME: {
          if("layout/activity_my_small_game_0".equals(tag)) {
            return new GameListBinding2(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_my_small_game is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYTASK: {
          if("layout/activity_my_task_0".equals(tag)) {
            return new GameListBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_my_task is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if("layout/activity_person_info_0".equals(tag)) {
            return new UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_person_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if("layout/activity_phone_login_0".equals(tag)) {
            return new LoginPageBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_phone_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SimpleConstraintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_withdraw is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if("layout/activity_withdraw_record_0".equals(tag)) {
            return new MagicIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for activity_withdraw_record is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEARN: {
          if("layout/fragment_earn_0".equals(tag)) {
            return new TabIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_earn is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEARNGAMELIST: {
          if("layout/fragment_earn_game_list_0".equals(tag)) {
            return new GameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_earn_game_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGAMELIST: {
          if("layout/fragment_game_list_0".equals(tag)) {
            return new GameRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_game_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeIndexBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if("layout/fragment_invite_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_invite is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_my is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new AdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if("layout/fragment_welfare_0".equals(tag)) {
            return new WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_welfare is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWIDRAWRECORD: {
          if("layout/fragment_widraw_record_0".equals(tag)) {
            return new RefreshListScreenBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for fragment_widraw_record is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEARNGAMELIST: {
          if("layout/item_earn_game_list_0".equals(tag)) {
            return new GameListItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_earn_game_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGAMELIST: {
          if("layout/item_game_list_0".equals(tag)) {
            return new GameListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_game_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHISTORYTAG: {
          if("layout/item_history_tag_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_history_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEREWARD: {
          if("layout/item_home_reward_0".equals(tag)) {
            return new CarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_home_reward is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMESSAGE: {
          if("layout/item_message_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_message is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYBOTTOMMENU: {
          if("layout/item_my_bottom_menu_0".equals(tag)) {
            return new ConfigItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_my_bottom_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYSMALLGAME: {
          if("layout/item_my_small_game_0".equals(tag)) {
            return new GameItemBinding2(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_my_small_game is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYTASK: {
          if("layout/item_my_task_0".equals(tag)) {
            return new TaskItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_my_task is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYTOPMENU: {
          if("layout/item_my_top_menu_0".equals(tag)) {
            return new IconItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_my_top_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHGAMELIST: {
          if("layout/item_search_game_list_0".equals(tag)) {
            return new GameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_search_game_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSHARE: {
          if("layout/item_share_0".equals(tag)) {
            return new ShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_share is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTOPMENU: {
          if("layout/item_top_menu_0".equals(tag)) {
            return new UserAvatarBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_top_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWITHDRAWMETHOD: {
          if("layout/item_withdraw_method_0".equals(tag)) {
            return new WithdrawMethodItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_withdraw_method is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWITHDRAWOPTION: {
          if("layout/item_withdraw_option_0".equals(tag)) {
            return new WithdrawHomeBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_withdraw_option is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if("layout/item_withdraw_record_0".equals(tag)) {
            return new WithdrawRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorLogger.buildMessage("The tag for item_withdraw_record is invalid. Received: ", tag));
        }
      }
    }
    // Only layouts absent from INTERNAL_LAYOUT_ID_LOOKUP reach this line, because every switch
    // case either returns or throws. A caller receiving null should treat the layout as not
    // handled here.
    return null;
  }

  /**
   * The multi-view overload never builds a binding. It returns null for null or empty input and
   * for unknown layouts, and for known layouts it returns null after confirming that the first
   * view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException. A null array is caught here too, by short-circuit
    // evaluation, before length is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, with 0 again meaning the layout belongs
    // elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not inspected by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both by unknown layouts and by known layouts whose first view had a tag, so null
    // here does not by itself say which case occurred.
    return null;
  }

  /**
   * Turns a tag string back into a layout id through LayoutTagLookup. It returns 0 both for a null
   * tag and for a tag this module does not list, so callers cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the early return is what keeps a null tag from reaching the
    // lookup. The result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer, which is null when the tag is absent. For example,
    // "layout/item_share_0" yields the layout id of item_share, while "layout/unknown_0" yields
    // null.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The null check must come before unboxing, because auto-unboxing a null Integer would throw
    // NullPointerException. Absent tags therefore map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a local binding id, or null when the id has no entry.
   * SparseArray.get returns null for missing keys, so id 3 gives "msgInfo" and id 8 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * The two mappers returned here are also consulted by the data binding library, so layouts and
   * ids not listed in this class can be resolved by them. Both are freshly constructed on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the number of entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the library's own base-adapters mapper, which supplies the binding ids
    // that module defines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper of a companion library module, so layouts declared there are
    // resolved by it rather than by this class.
    result.add(new cn.obsarix.comlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. Its ids are dense from 0 to 7, so a SparseArray
   * sized 8 holds all of them without growing.
   */
  public static class BrIdNames {
    /**
     * Public and static, so every caller shares one instance; the shown code only reads it after
     * the static block fills it.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(8);
    static {
      // Id 0 is registered under "_all"; the remaining ids 1 to 7 each name one binding variable.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "itemBean");
      brIdToName.put(2, "itemInfo");
      brIdToName.put(3, "msgInfo");
      brIdToName.put(4, "rewardInfo");
      brIdToName.put(5, "topMenuBean");
      brIdToName.put(6, "userInfo");
      brIdToName.put(7, "withdrawBean");
    }
  }

  /**
   * Holds the table behind getLayoutId, keyed by the same tag strings that getDataBinder compares
   * against. Every key here must match the literal in the corresponding switch case exactly, or
   * getLayoutId and getDataBinder will disagree about a layout.
   */
  public static class LayoutTagLookup {
    /**
     * With an initial capacity of 39 and the default load factor of 0.75, HashMap allocates a
     * 64-slot table whose resize threshold is 48. The 39 entries below therefore fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(39);
    static {
      // Each value is the same layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. Going from
      // tag to id here and then from id to local number there returns to the case that checks this
      // very tag.
      layoutIdsByTag.put("layout/activity_base_webview_0", R.layout.activity_base_webview);
      layoutIdsByTag.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      layoutIdsByTag.put("layout/activity_game_search_0", R.layout.activity_game_search);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_message_0", R.layout.activity_message);
      layoutIdsByTag.put("layout/activity_my_small_game_0", R.layout.activity_my_small_game);
      layoutIdsByTag.put("layout/activity_my_task_0", R.layout.activity_my_task);
      layoutIdsByTag.put("layout/activity_person_info_0", R.layout.activity_person_info);
      layoutIdsByTag.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_video_0", R.layout.activity_video);
      layoutIdsByTag.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      layoutIdsByTag.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      layoutIdsByTag.put("layout/fragment_earn_0", R.layout.fragment_earn);
      layoutIdsByTag.put("layout/fragment_earn_game_list_0", R.layout.fragment_earn_game_list);
      layoutIdsByTag.put("layout/fragment_game_list_0", R.layout.fragment_game_list);
      layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_invite_0", R.layout.fragment_invite);
      layoutIdsByTag.put("layout/fragment_my_0", R.layout.fragment_my);
      layoutIdsByTag.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutIdsByTag.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      layoutIdsByTag.put("layout/fragment_widraw_record_0", R.layout.fragment_widraw_record);
      layoutIdsByTag.put("layout/item_earn_game_list_0", R.layout.item_earn_game_list);
      layoutIdsByTag.put("layout/item_game_list_0", R.layout.item_game_list);
      layoutIdsByTag.put("layout/item_history_tag_0", R.layout.item_history_tag);
      layoutIdsByTag.put("layout/item_home_reward_0", R.layout.item_home_reward);
      layoutIdsByTag.put("layout/item_message_0", R.layout.item_message);
      layoutIdsByTag.put("layout/item_my_bottom_menu_0", R.layout.item_my_bottom_menu);
      layoutIdsByTag.put("layout/item_my_small_game_0", R.layout.item_my_small_game);
      layoutIdsByTag.put("layout/item_my_task_0", R.layout.item_my_task);
      layoutIdsByTag.put("layout/item_my_top_menu_0", R.layout.item_my_top_menu);
      layoutIdsByTag.put("layout/item_search_game_list_0", R.layout.item_search_game_list);
      layoutIdsByTag.put("layout/item_share_0", R.layout.item_share);
      layoutIdsByTag.put("layout/item_top_menu_0", R.layout.item_top_menu);
      layoutIdsByTag.put("layout/item_withdraw_method_0", R.layout.item_withdraw_method);
      layoutIdsByTag.put("layout/item_withdraw_option_0", R.layout.item_withdraw_option);
      // The last of 39 entries, one for each local layout number, so every layout handled by
      // getDataBinder also has a tag that getLayoutId can resolve.
      layoutIdsByTag.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
    }
  }
}
