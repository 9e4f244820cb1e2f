/*
 * Maps layout ids and view tag strings to data-binding objects for the forty-eight layouts listed
 * here, implementing the androidx DataBinderMapper methods. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 48. getDataBinder then switches
 * on that number, checks the root view's tag against the one expected string, and builds the
 * matching binding class. getLayoutId runs the other way, from a tag string back to a layout id
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static,
 * filled once in static initializers, and only read by this class's methods afterwards.
 */
package com.solrito.dennpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrito.dennpro.databinding.ActivityAirBeatBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirFitBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirFitCameraBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirfitCountdownBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirfitHandwristBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirfitPersonalBpBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirfitPersonalPulseBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirfitScreenlightTimeBindingImpl;
import com.solrito.dennpro.databinding.ActivityAirfitSedentaryBindingImpl;
import com.solrito.dennpro.databinding.ActivityAlarmBindingImpl;
import com.solrito.dennpro.databinding.ActivityBrightnessBindingImpl;
import com.solrito.dennpro.databinding.ActivityChangeNameBindingImpl;
import com.solrito.dennpro.databinding.ActivityDeviceSearchBindingImpl;
import com.solrito.dennpro.databinding.ActivityEditProfileBindingImpl;
import com.solrito.dennpro.databinding.ActivityForgotPasswordBindingImpl;
import com.solrito.dennpro.databinding.ActivityHistoryBindingImpl;
import com.solrito.dennpro.databinding.ActivityHomeBindingImpl;
import com.solrito.dennpro.databinding.ActivityLefunBindingImpl;
import com.solrito.dennpro.databinding.ActivityLefunCameraBindingImpl;
import com.solrito.dennpro.databinding.ActivityLefunModulesEditBindingImpl;
import com.solrito.dennpro.databinding.ActivityLefunNotificationsBindingImpl;
import com.solrito.dennpro.databinding.ActivityLefunTrainingMapBindingImpl;
import com.solrito.dennpro.databinding.ActivityLoginBindingImpl;
import com.solrito.dennpro.databinding.ActivityMainBindingImpl;
import com.solrito.dennpro.databinding.ActivityModulesEditBindingImpl;
import com.solrito.dennpro.databinding.ActivityMyDennBindingImpl;
import com.solrito.dennpro.databinding.ActivityNotificationsBindingImpl;
import com.solrito.dennpro.databinding.ActivityPasswordChangeBindingImpl;
import com.solrito.dennpro.databinding.ActivityPasswordSetupBindingImpl;
import com.solrito.dennpro.databinding.ActivityPleaseWaitBindingImpl;
import com.solrito.dennpro.databinding.ActivityQrScanBindingImpl;
import com.solrito.dennpro.databinding.ActivitySerialCheckBindingImpl;
import com.solrito.dennpro.databinding.ActivitySignupBindingImpl;
import com.solrito.dennpro.databinding.ActivityThemeChangeBindingImpl;
import com.solrito.dennpro.databinding.ActivityTrainingMapBindingImpl;
import com.solrito.dennpro.databinding.ActivityVerificationCodeBindingImpl;
import com.solrito.dennpro.databinding.FragmentAirBeatEqualizerBindingImpl;
import com.solrito.dennpro.databinding.FragmentAirBeatOverviewBindingImpl;
import com.solrito.dennpro.databinding.FragmentAirBeatSettingsBindingImpl;
import com.solrito.dennpro.databinding.FragmentAirFitOverviewBindingImpl;
import com.solrito.dennpro.databinding.FragmentAirFitSettingsBindingImpl;
import com.solrito.dennpro.databinding.FragmentAirFitSportsBindingImpl;
import com.solrito.dennpro.databinding.FragmentDevicesListBindingImpl;
import com.solrito.dennpro.databinding.FragmentLefunOverviewBindingImpl;
import com.solrito.dennpro.databinding.FragmentLefunSettingsBindingImpl;
import com.solrito.dennpro.databinding.FragmentLefunSportsBindingImpl;
import com.solrito.dennpro.databinding.FragmentMyDennBindingImpl;
import com.solrito.dennpro.databinding.FragmentProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads the static tables or builds new objects, so any
 * instance gives the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. The value 0 is therefore reserved to mean that a layout id belongs to none of the
   * layouts below, and getDataBinder tests for a value above 0.
   */
  private final static int LAYOUT_ACTIVITYAIRBEAT = 1;

  private final static int LAYOUT_ACTIVITYAIRFIT = 2;

  private final static int LAYOUT_ACTIVITYAIRFITCAMERA = 3;

  private final static int LAYOUT_ACTIVITYAIRFITCOUNTDOWN = 4;

  private final static int LAYOUT_ACTIVITYAIRFITHANDWRIST = 5;

  private final static int LAYOUT_ACTIVITYAIRFITPERSONALBP = 6;

  private final static int LAYOUT_ACTIVITYAIRFITPERSONALPULSE = 7;

  private final static int LAYOUT_ACTIVITYAIRFITSCREENLIGHTTIME = 8;

  private final static int LAYOUT_ACTIVITYAIRFITSEDENTARY = 9;

  private final static int LAYOUT_ACTIVITYALARM = 10;

  private final static int LAYOUT_ACTIVITYBRIGHTNESS = 11;

  private final static int LAYOUT_ACTIVITYCHANGENAME = 12;

  private final static int LAYOUT_ACTIVITYDEVICESEARCH = 13;

  private final static int LAYOUT_ACTIVITYEDITPROFILE = 14;

  private final static int LAYOUT_ACTIVITYFORGOTPASSWORD = 15;

  private final static int LAYOUT_ACTIVITYHISTORY = 16;

  private final static int LAYOUT_ACTIVITYHOME = 17;

  private final static int LAYOUT_ACTIVITYLEFUN = 18;

  private final static int LAYOUT_ACTIVITYLEFUNCAMERA = 19;

  private final static int LAYOUT_ACTIVITYLEFUNMODULESEDIT = 20;

  private final static int LAYOUT_ACTIVITYLEFUNNOTIFICATIONS = 21;

  private final static int LAYOUT_ACTIVITYLEFUNTRAININGMAP = 22;

  private final static int LAYOUT_ACTIVITYLOGIN = 23;

  private final static int LAYOUT_ACTIVITYMAIN = 24;

  private final static int LAYOUT_ACTIVITYMODULESEDIT = 25;

  private final static int LAYOUT_ACTIVITYMYDENN = 26;

  private final static int LAYOUT_ACTIVITYNOTIFICATIONS = 27;

  private final static int LAYOUT_ACTIVITYPASSWORDCHANGE = 28;

  private final static int LAYOUT_ACTIVITYPASSWORDSETUP = 29;

  private final static int LAYOUT_ACTIVITYPLEASEWAIT = 30;

  private final static int LAYOUT_ACTIVITYQRSCAN = 31;

  private final static int LAYOUT_ACTIVITYSERIALCHECK = 32;

  private final static int LAYOUT_ACTIVITYSIGNUP = 33;

  private final static int LAYOUT_ACTIVITYTHEMECHANGE = 34;

  private final static int LAYOUT_ACTIVITYTRAININGMAP = 35;

  private final static int LAYOUT_ACTIVITYVERIFICATIONCODE = 36;

  /**
   * The fragment layouts continue the same run without a gap, 37 to 48, so each local number is
   * unique across all entries. A new layout needs the next free number, a put in both static
   * tables and a case in the switch.
   */
  private final static int LAYOUT_FRAGMENTAIRBEATEQUALIZER = 37;

  private final static int LAYOUT_FRAGMENTAIRBEATOVERVIEW = 38;

  private final static int LAYOUT_FRAGMENTAIRBEATSETTINGS = 39;

  private final static int LAYOUT_FRAGMENTAIRFITOVERVIEW = 40;

  private final static int LAYOUT_FRAGMENTAIRFITSETTINGS = 41;

  private final static int LAYOUT_FRAGMENTAIRFITSPORTS = 42;

  private final static int LAYOUT_FRAGMENTDEVICESLIST = 43;

  private final static int LAYOUT_FRAGMENTLEFUNOVERVIEW = 44;

  private final static int LAYOUT_FRAGMENTLEFUNSETTINGS = 45;

  private final static int LAYOUT_FRAGMENTLEFUNSPORTS = 46;

  private final static int LAYOUT_FRAGMENTMYDENN = 47;

  /**
   * 48 is the highest local number and matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities are only size hints,
   * so adding a layout past 48 still works.
   */
  private final static int LAYOUT_FRAGMENTPROFILE = 48;

  /**
   * Translates a layout id, as passed to getDataBinder, into the local number used by the switch.
   * Keys are R.layout values and values are the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one R.layout value with its local number. If two layout ids were equal, the
    // later put would overwrite the earlier entry, so every key here must be distinct for each
    // layout to resolve.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_beat, LAYOUT_ACTIVITYAIRBEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_fit, LAYOUT_ACTIVITYAIRFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_fit_camera, LAYOUT_ACTIVITYAIRFITCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airfit_countdown, LAYOUT_ACTIVITYAIRFITCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airfit_handwrist, LAYOUT_ACTIVITYAIRFITHANDWRIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airfit_personal_bp, LAYOUT_ACTIVITYAIRFITPERSONALBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airfit_personal_pulse, LAYOUT_ACTIVITYAIRFITPERSONALPULSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airfit_screenlight_time, LAYOUT_ACTIVITYAIRFITSCREENLIGHTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airfit_sedentary, LAYOUT_ACTIVITYAIRFITSEDENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brightness, LAYOUT_ACTIVITYBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lefun, LAYOUT_ACTIVITYLEFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lefun_camera, LAYOUT_ACTIVITYLEFUNCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lefun_modules_edit, LAYOUT_ACTIVITYLEFUNMODULESEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lefun_notifications, LAYOUT_ACTIVITYLEFUNNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lefun_training_map, LAYOUT_ACTIVITYLEFUNTRAININGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modules_edit, LAYOUT_ACTIVITYMODULESEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_denn, LAYOUT_ACTIVITYMYDENN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_change, LAYOUT_ACTIVITYPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_setup, LAYOUT_ACTIVITYPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_please_wait, LAYOUT_ACTIVITYPLEASEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serial_check, LAYOUT_ACTIVITYSERIALCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_change, LAYOUT_ACTIVITYTHEMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_map, LAYOUT_ACTIVITYTRAININGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    // From here the fragment layouts are registered, with the same pattern and the local numbers
    // 37 onward.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_beat_equalizer, LAYOUT_FRAGMENTAIRBEATEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_beat_overview, LAYOUT_FRAGMENTAIRBEATOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_beat_settings, LAYOUT_FRAGMENTAIRBEATSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_fit_overview, LAYOUT_FRAGMENTAIRFITOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_fit_settings, LAYOUT_FRAGMENTAIRFITSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_fit_sports, LAYOUT_FRAGMENTAIRFITSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices_list, LAYOUT_FRAGMENTDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lefun_overview, LAYOUT_FRAGMENTLEFUNOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lefun_settings, LAYOUT_FRAGMENTLEFUNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lefun_sports, LAYOUT_FRAGMENTLEFUNSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_denn, LAYOUT_FRAGMENTMYDENN);
    // Last entry; the table now holds 48 pairs and is not changed again by this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
  }

  /**
   * Builds the binding for one inflated root view. The layoutId picks the expected binding class,
   * and the view's tag is checked against the single tag string that class accepts. A view passed
   * with the wrong layout id, or carrying another tag, is refused rather than bound to the wrong
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId equal to R.layout.activity_login yields 23 and selects the
    // LAYOUT_ACTIVITYLOGIN case. Any layout id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this mapper pass. For every other id the method skips the tag check and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be in the table, so an unknown layout
      // never triggers the missing-tag exception.
      final Object tag = view.getTag();
      // A null tag would fail every case below, so it is reported here with a RuntimeException
      // before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same shape. It compares the tag with exact String.equals and
      // constructs the binding with the component and view on a match. Otherwise it throws
      // IllegalArgumentException naming the layout and quoting the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIRBEAT: {
          // Calling equals on the literal keeps the check working whatever type the tag object
          // has. A tag that is not a String, or a String that differs by any character, makes
          // equals false.
          if ("layout/activity_air_beat_0".equals(tag)) {
            return new ActivityAirBeatBindingImpl(component, view);
          }
          // For example, a view carrying another layout's tag string but passed with this case's
          // layout id reaches this throw, and the message shows the received tag.
          throw new IllegalArgumentException("The tag for activity_air_beat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRFIT: {
          if ("layout/activity_air_fit_0".equals(tag)) {
            return new ActivityAirFitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_fit is invalid. Received: " + tag);
        }
        // Matching is exact, so a tag that shares its start with another case's tag, or only
        // extends it, is rejected here and in every other case.
        case  LAYOUT_ACTIVITYAIRFITCAMERA: {
          if ("layout/activity_air_fit_camera_0".equals(tag)) {
            return new ActivityAirFitCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_fit_camera is invalid. Received: " + tag);
        }
        // The tag literal has to stay in step with the string this layout's root view carries and
        // with the matching key in InnerLayoutIdLookup. Changing one without the others makes this
        // case throw for views of this layout.
        case  LAYOUT_ACTIVITYAIRFITCOUNTDOWN: {
          if ("layout/activity_airfit_countdown_0".equals(tag)) {
            return new ActivityAirfitCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airfit_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRFITHANDWRIST: {
          if ("layout/activity_airfit_handwrist_0".equals(tag)) {
            return new ActivityAirfitHandwristBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airfit_handwrist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRFITPERSONALBP: {
          if ("layout/activity_airfit_personal_bp_0".equals(tag)) {
            return new ActivityAirfitPersonalBpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airfit_personal_bp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRFITPERSONALPULSE: {
          if ("layout/activity_airfit_personal_pulse_0".equals(tag)) {
            return new ActivityAirfitPersonalPulseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airfit_personal_pulse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRFITSCREENLIGHTTIME: {
          if ("layout/activity_airfit_screenlight_time_0".equals(tag)) {
            return new ActivityAirfitScreenlightTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airfit_screenlight_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRFITSEDENTARY: {
          if ("layout/activity_airfit_sedentary_0".equals(tag)) {
            return new ActivityAirfitSedentaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airfit_sedentary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARM: {
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRIGHTNESS: {
          if ("layout/activity_brightness_0".equals(tag)) {
            return new ActivityBrightnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brightness is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENAME: {
          if ("layout/activity_change_name_0".equals(tag)) {
            return new ActivityChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESEARCH: {
          if ("layout/activity_device_search_0".equals(tag)) {
            return new ActivityDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Every case either returns or throws, so no case falls through to the next one even
        // without break statements.
        case  LAYOUT_ACTIVITYLEFUN: {
          if ("layout/activity_lefun_0".equals(tag)) {
            return new ActivityLefunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lefun is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEFUNCAMERA: {
          if ("layout/activity_lefun_camera_0".equals(tag)) {
            return new ActivityLefunCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lefun_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEFUNMODULESEDIT: {
          if ("layout/activity_lefun_modules_edit_0".equals(tag)) {
            return new ActivityLefunModulesEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lefun_modules_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEFUNNOTIFICATIONS: {
          if ("layout/activity_lefun_notifications_0".equals(tag)) {
            return new ActivityLefunNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lefun_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEFUNTRAININGMAP: {
          if ("layout/activity_lefun_training_map_0".equals(tag)) {
            return new ActivityLefunTrainingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lefun_training_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULESEDIT: {
          if ("layout/activity_modules_edit_0".equals(tag)) {
            return new ActivityModulesEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modules_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDENN: {
          if ("layout/activity_my_denn_0".equals(tag)) {
            return new ActivityMyDennBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_denn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDCHANGE: {
          if ("layout/activity_password_change_0".equals(tag)) {
            return new ActivityPasswordChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSETUP: {
          if ("layout/activity_password_setup_0".equals(tag)) {
            return new ActivityPasswordSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLEASEWAIT: {
          if ("layout/activity_please_wait_0".equals(tag)) {
            return new ActivityPleaseWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_please_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qr_scan_0".equals(tag)) {
            return new ActivityQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIALCHECK: {
          if ("layout/activity_serial_check_0".equals(tag)) {
            return new ActivitySerialCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serial_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMECHANGE: {
          if ("layout/activity_theme_change_0".equals(tag)) {
            return new ActivityThemeChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGMAP: {
          if ("layout/activity_training_map_0".equals(tag)) {
            return new ActivityTrainingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
          if ("layout/activity_verification_code_0".equals(tag)) {
            return new ActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        // Fragment layouts are handled exactly like activity layouts; nothing in this method
        // depends on which kind a layout is.
        case  LAYOUT_FRAGMENTAIRBEATEQUALIZER: {
          if ("layout/fragment_air_beat_equalizer_0".equals(tag)) {
            return new FragmentAirBeatEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_beat_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRBEATOVERVIEW: {
          if ("layout/fragment_air_beat_overview_0".equals(tag)) {
            return new FragmentAirBeatOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_beat_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRBEATSETTINGS: {
          if ("layout/fragment_air_beat_settings_0".equals(tag)) {
            return new FragmentAirBeatSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_beat_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRFITOVERVIEW: {
          if ("layout/fragment_air_fit_overview_0".equals(tag)) {
            return new FragmentAirFitOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_fit_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRFITSETTINGS: {
          if ("layout/fragment_air_fit_settings_0".equals(tag)) {
            return new FragmentAirFitSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_fit_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRFITSPORTS: {
          if ("layout/fragment_air_fit_sports_0".equals(tag)) {
            return new FragmentAirFitSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_fit_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESLIST: {
          if ("layout/fragment_devices_list_0".equals(tag)) {
            return new FragmentDevicesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEFUNOVERVIEW: {
          if ("layout/fragment_lefun_overview_0".equals(tag)) {
            return new FragmentLefunOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lefun_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEFUNSETTINGS: {
          if ("layout/fragment_lefun_settings_0".equals(tag)) {
            return new FragmentLefunSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lefun_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEFUNSPORTS: {
          if ("layout/fragment_lefun_sports_0".equals(tag)) {
            return new FragmentLefunSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lefun_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDENN: {
          if ("layout/fragment_my_denn_0".equals(tag)) {
            return new FragmentMyDennBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_denn is invalid. Received: " + tag);
        }
        // Last case. A local number outside 1 to 48 cannot come from the table; it would match no
        // case and reach return null.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every mapped id either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Variant for a layout given as several root views. For the layouts registered here it never
   * builds a binding: it returns null in every case, after checking the tag of the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; 0 means the layout id is not one of the 48
    // entries.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of later views in the array are not read.
      final Object tag = views[0].getTag();
      // A mapped layout id with an untagged first view throws here, as in the single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for mapped ids whose first view carries a tag, since no
    // switch follows the check.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: turns a tag string back into the layout's R.layout
   * value by reading InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the HashMap, which matches the result for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_login_0" returns the R.layout.activity_login value. A string
    // with no matching key, such as one with a different suffix, makes get return null and the
    // method return 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case is handled before
    // conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup. Only local id 0 is registered, so any other id returns null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, id 0 returns "_all" and id 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The list always holds exactly one: the mapper
   * from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call; nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested class, its static block runs
   * on first access to sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry; every other key is absent.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId. Its static block runs on first access to sKeys, so
   * this HashMap is built only once getLayoutId reaches the lookup with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings tested in getDataBinder's switch, and values are R.layout
     * values. Capacity 48 equals the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key has the form layout/<name>_0 and must agree with the tag literal of the matching
      // case in getDataBinder. A key that differed would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/activity_air_beat_0", R.layout.activity_air_beat);
      sKeys.put("layout/activity_air_fit_0", R.layout.activity_air_fit);
      sKeys.put("layout/activity_air_fit_camera_0", R.layout.activity_air_fit_camera);
      sKeys.put("layout/activity_airfit_countdown_0", R.layout.activity_airfit_countdown);
      sKeys.put("layout/activity_airfit_handwrist_0", R.layout.activity_airfit_handwrist);
      sKeys.put("layout/activity_airfit_personal_bp_0", R.layout.activity_airfit_personal_bp);
      sKeys.put("layout/activity_airfit_personal_pulse_0", R.layout.activity_airfit_personal_pulse);
      sKeys.put("layout/activity_airfit_screenlight_time_0", R.layout.activity_airfit_screenlight_time);
      sKeys.put("layout/activity_airfit_sedentary_0", R.layout.activity_airfit_sedentary);
      sKeys.put("layout/activity_alarm_0", R.layout.activity_alarm);
      sKeys.put("layout/activity_brightness_0", R.layout.activity_brightness);
      sKeys.put("layout/activity_change_name_0", R.layout.activity_change_name);
      sKeys.put("layout/activity_device_search_0", R.layout.activity_device_search);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_lefun_0", R.layout.activity_lefun);
      sKeys.put("layout/activity_lefun_camera_0", R.layout.activity_lefun_camera);
      sKeys.put("layout/activity_lefun_modules_edit_0", R.layout.activity_lefun_modules_edit);
      sKeys.put("layout/activity_lefun_notifications_0", R.layout.activity_lefun_notifications);
      sKeys.put("layout/activity_lefun_training_map_0", R.layout.activity_lefun_training_map);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modules_edit_0", R.layout.activity_modules_edit);
      sKeys.put("layout/activity_my_denn_0", R.layout.activity_my_denn);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_password_change_0", R.layout.activity_password_change);
      sKeys.put("layout/activity_password_setup_0", R.layout.activity_password_setup);
      sKeys.put("layout/activity_please_wait_0", R.layout.activity_please_wait);
      sKeys.put("layout/activity_qr_scan_0", R.layout.activity_qr_scan);
      sKeys.put("layout/activity_serial_check_0", R.layout.activity_serial_check);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_theme_change_0", R.layout.activity_theme_change);
      sKeys.put("layout/activity_training_map_0", R.layout.activity_training_map);
      sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
      sKeys.put("layout/fragment_air_beat_equalizer_0", R.layout.fragment_air_beat_equalizer);
      sKeys.put("layout/fragment_air_beat_overview_0", R.layout.fragment_air_beat_overview);
      sKeys.put("layout/fragment_air_beat_settings_0", R.layout.fragment_air_beat_settings);
      sKeys.put("layout/fragment_air_fit_overview_0", R.layout.fragment_air_fit_overview);
      sKeys.put("layout/fragment_air_fit_settings_0", R.layout.fragment_air_fit_settings);
      sKeys.put("layout/fragment_air_fit_sports_0", R.layout.fragment_air_fit_sports);
      sKeys.put("layout/fragment_devices_list_0", R.layout.fragment_devices_list);
      sKeys.put("layout/fragment_lefun_overview_0", R.layout.fragment_lefun_overview);
      sKeys.put("layout/fragment_lefun_settings_0", R.layout.fragment_lefun_settings);
      sKeys.put("layout/fragment_lefun_sports_0", R.layout.fragment_lefun_sports);
      sKeys.put("layout/fragment_my_denn_0", R.layout.fragment_my_denn);
      // Last of the 48 entries. Both static tables list the layouts in the same order, though no
      // lookup depends on that order.
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
    }
  }
}
