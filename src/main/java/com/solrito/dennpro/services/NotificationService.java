/*
 * Filters each posted notification, classifies its package into a Source and fans the title and
 * text out to whichever watches pass their gates, before the local broadcast. Apart from
 * socialData it keeps no state. It reads static flags on AirFitActivity and LefunActivity,
 * AirFitBluetoothConnection.currentConnection and the Lefun library's connected address, so those
 * must be set elsewhere before anything reaches a watch. The broadcast is sent even when neither
 * watch takes the message.
 */
package com.solrito.dennpro.services;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.L4Command;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Listens to the phone's notifications once the user grants listener access. Each posted
 * notification goes out as the local "Msg" broadcast with its title and text, to the AirFit watch
 * as the matching message type when that type is on in socialData, and to the Lefun band when
 * its type is one the band shows. Either watch gets it only while its screen has notifications
 * connected and enabled.
 */
public class NotificationService extends NotificationListenerService {

    /** The AirFit watch's message switches, set by AirFitActivity and the settings screens. */
    public static FunctionSocailMsgData socialData;

    // Lefun band push types
    private static final int LEFUN_FACEBOOK = 3;
    private static final int LEFUN_TWITTER = 4;
    private static final int LEFUN_WHATSAPP = 5;

    /**
     * One value per message switch in socialData, with OTHER for every unlisted package; the Lefun
     * path uses only three of them.
     */
    private enum Source { PHONE, SMS, FACEBOOK, TWITTER, WHATSAPP, INSTAGRAM, SKYPE, GMAIL, OTHER }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing ones (music, downloads, this app's own) are not messages.
        if (sbn.isOngoing() || getPackageName().equals(sbn.getPackageName())) return;

        // extras can be null; textOf turns that, a missing key or a null value into an empty
        // string.
        Bundle extras = sbn.getNotification().extras;
        String title = textOf(extras, Notification.EXTRA_TITLE);
        String text = textOf(extras, Notification.EXTRA_TEXT);
        // With neither title nor text nothing goes out, not even the broadcast.
        if (title.isEmpty() && text.isEmpty()) return;

        Source source = sourceOf(sbn.getPackageName());

        // Both gates are static flags set elsewhere; either watch, both or neither may get the
        // same notification.
        if (AirFitActivity.isConnectedForNotifications && AirFitActivity.areNotificationsEnabled) {
            sendToAirFit(source, title, text);
        }
        if (LefunActivity.isConnectedForNotifications && LefunActivity.areNotificationsEnabled) {
            sendToLefun(source, title, text);
        }

        // Receivers registered with LocalBroadcastManager for the action "Msg" get both extras,
        // never null but possibly empty.
        Intent msg = new Intent("Msg");
        msg.putExtra("title", title);
        msg.putExtra("text", text);
        LocalBroadcastManager.getInstance(this).sendBroadcast(msg);
    }

    /**
     * toString drops any styling, so bold or linked text arrives as plain characters.
     */
    private static String textOf(Bundle extras, String key) {
        CharSequence value = extras != null ? extras.getCharSequence(key) : null;
        return value != null ? value.toString() : "";
    }

    /**
     * Matches exact package names only; any package not listed, even another build of one of these
     * apps under a different name, gives OTHER.
     */
    private static Source sourceOf(String packageName) {
        switch (packageName) {
            case "com.android.dialer":
            case "com.google.android.dialer":
            case "com.android.server.telecom":
            case "com.samsung.android.incallui":
                return Source.PHONE;
            case "com.android.mms":
            case "com.google.android.apps.messaging":
            case "com.samsung.android.messaging":
                return Source.SMS;
            case "com.facebook.katana":
            case "com.facebook.orca":
                return Source.FACEBOOK;
            case "com.twitter.android":
                return Source.TWITTER;
            case "com.whatsapp":
                return Source.WHATSAPP;
            case "com.instagram.android":
                return Source.INSTAGRAM;
            case "com.skype.raider":
                return Source.SKYPE;
            case "com.google.android.gm":
                return Source.GMAIL;
            default:
                return Source.OTHER;
        }
    }

    /**
     * Only SUPPORT and SUPPORT_OPEN count as on; any other status, null included, keeps that
     * message type off.
     */
    private static boolean isOn(EFunctionStatus status) {
        return status == EFunctionStatus.SUPPORT || status == EFunctionStatus.SUPPORT_OPEN;
    }

    private static void sendToAirFit(Source source, String title, String text) {
        // Copied once, so the null check below holds for the whole switch even if the statics
        // change.
        AirFitBluetoothConnection connection = AirFitBluetoothConnection.currentConnection;
        FunctionSocailMsgData data = socialData;
        // With no open connection or no switches set, nothing is sent.
        if (connection == null || data == null) return;

        switch (source) {
            case PHONE:
                if (isOn(data.getPhone())) connection.sendPhoneNotification(title, text);
                break;
            case SMS:
                if (isOn(data.getMsg())) connection.sendSMSNotification(title, text);
                break;
            case FACEBOOK:
                if (isOn(data.getFacebook())) connection.sendFacebookNotification(title, text);
                break;
            case TWITTER:
                if (isOn(data.getTwitter())) connection.sendTwitterNotification(title, text);
                break;
            case WHATSAPP:
                if (isOn(data.getWhats())) connection.sendWhatsappNotification(title, text);
                break;
            case INSTAGRAM:
                if (isOn(data.getInstagram())) connection.sendInstagramNotification(title, text);
                break;
            case SKYPE:
                if (isOn(data.getSkype())) connection.sendSkypeNotification(title, text);
                break;
            case GMAIL:
                if (isOn(data.getGmail())) connection.sendGmailNotification(title, text);
                break;
            // Reached only by OTHER, since each other Source has its own case.
            default:
                if (isOn(data.getOther())) connection.sendOtherNotification(title, text);
                break;
        }
    }

    private static void sendToLefun(Source source, String title, String text) {
        // A null connected address from the Lefun library is taken as no band connected.
        if (L4M.GetConnectedMAC() == null) return;

        switch (source) {
            case FACEBOOK:
                L4Command.SendPushContent(LEFUN_FACEBOOK, title, text);
                break;
            case TWITTER:
                L4Command.SendPushContent(LEFUN_TWITTER, title, text);
                break;
            case WHATSAPP:
                L4Command.SendPushContent(LEFUN_WHATSAPP, title, text);
                break;
            default:
                // The band has no push type for calls, SMS or other apps.
                break;
        }
    }
}
