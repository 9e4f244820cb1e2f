/*
 * Mirrors the watch's per-app notification settings in nine switches and writes them back whenever
 * one is tapped. updateList copies the connection's socialData into the static
 * NotificationService.socialData. It checks a switch when the matching status is SUPPORT or
 * SUPPORT_OPEN. Any tap rebuilds a new settings object from all nine switches and sends it through
 * currentConnection. updateList is public and can be run again to refresh the switches. shared
 * holds the live instance until onDestroy.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.solrito.dennpro.R;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.enums.EFunctionStatus;

public class NotificationsActivity extends Activity implements View.OnClickListener
{
    public static NotificationsActivity shared = null;

    private Switch callSwitch;
    private Switch messageSwitch;
    private Switch facebookSwitch;
    private Switch twitterSwitch;
    private Switch whatsappSwitch;
    private Switch instagramSwitch;
    private Switch skypeSwitch;
    private Switch gmailSwitch;
    private Switch otherAppsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        shared = this;
        setContentView(R.layout.activity_notifications);

        callSwitch = findViewById(R.id.callSwitch);
        messageSwitch = findViewById(R.id.messageSwitch);
        facebookSwitch = findViewById(R.id.facebookSwitch);
        twitterSwitch = findViewById(R.id.twitterSwitch);
        whatsappSwitch = findViewById(R.id.whatsappSwitch);
        instagramSwitch = findViewById(R.id.instagramSwitch);
        skypeSwitch = findViewById(R.id.skypeSwitch);
        gmailSwitch = findViewById(R.id.gmailSwitch);
        otherAppsSwitch = findViewById(R.id.otherAppsSwitch);

        // Click listeners rather than checked-change listeners, so the setChecked calls in
        // updateList never trigger a write; only user taps do.
        callSwitch.setOnClickListener(this);
        messageSwitch.setOnClickListener(this);
        facebookSwitch.setOnClickListener(this);
        twitterSwitch.setOnClickListener(this);
        whatsappSwitch.setOnClickListener(this);
        instagramSwitch.setOnClickListener(this);
        skypeSwitch.setOnClickListener(this);
        gmailSwitch.setOnClickListener(this);
        otherAppsSwitch.setOnClickListener(this);

        updateList();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        shared = null;
    }

    public void updateList()
    {
        // If there is no connection or no data yet, the switches keep their layout defaults and
        // the static field is left untouched.
        if (AirFitBluetoothConnection.currentConnection != null && AirFitBluetoothConnection.currentConnection.socialData != null)
        {
            // This assigns the same object, so NotificationService and the connection share one
            // reference until the next tap replaces it.
            NotificationService.socialData = AirFitBluetoothConnection.currentConnection.socialData;
            // Any status other than SUPPORT or SUPPORT_OPEN, such as UNSUPPORT, leaves the switch
            // unchecked.
            callSwitch.setChecked(NotificationService.socialData.getPhone() == EFunctionStatus.SUPPORT || NotificationService.socialData.getPhone() == EFunctionStatus.SUPPORT_OPEN);
            messageSwitch.setChecked(NotificationService.socialData.getMsg() == EFunctionStatus.SUPPORT || NotificationService.socialData.getMsg() == EFunctionStatus.SUPPORT_OPEN);
            facebookSwitch.setChecked(NotificationService.socialData.getFacebook() == EFunctionStatus.SUPPORT || NotificationService.socialData.getFacebook() == EFunctionStatus.SUPPORT_OPEN);
            twitterSwitch.setChecked(NotificationService.socialData.getTwitter() == EFunctionStatus.SUPPORT || NotificationService.socialData.getTwitter() == EFunctionStatus.SUPPORT_OPEN);
            whatsappSwitch.setChecked(NotificationService.socialData.getWhats() == EFunctionStatus.SUPPORT || NotificationService.socialData.getWhats() == EFunctionStatus.SUPPORT_OPEN);
            instagramSwitch.setChecked(NotificationService.socialData.getInstagram() == EFunctionStatus.SUPPORT || NotificationService.socialData.getInstagram() == EFunctionStatus.SUPPORT_OPEN);
            skypeSwitch.setChecked(NotificationService.socialData.getSkype() == EFunctionStatus.SUPPORT || NotificationService.socialData.getSkype() == EFunctionStatus.SUPPORT_OPEN);
            gmailSwitch.setChecked(NotificationService.socialData.getGmail() == EFunctionStatus.SUPPORT || NotificationService.socialData.getGmail() == EFunctionStatus.SUPPORT_OPEN);
            otherAppsSwitch.setChecked(NotificationService.socialData.getOther() == EFunctionStatus.SUPPORT || NotificationService.socialData.getOther() == EFunctionStatus.SUPPORT_OPEN);
        }
    }

    private void setNotificationsSettings()
    {
        // A new object replaces the shared one. Writes only ever use SUPPORT or UNSUPPORT, so a
        // read SUPPORT_OPEN comes back as SUPPORT.
        NotificationService.socialData = new FunctionSocailMsgData();
        NotificationService.socialData.setPhone(callSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setMsg(messageSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setFacebook(facebookSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setTwitter(twitterSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setWhats(whatsappSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setInstagram(instagramSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setSkype(skypeSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setGmail(gmailSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setOther(otherAppsSwitch.isChecked() ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);

        // The static field is updated even with no connection; only the send is skipped.
        if (AirFitBluetoothConnection.currentConnection != null)
        {
            AirFitBluetoothConnection.currentConnection.setNotificationsSettings(NotificationService.socialData);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Every switch routes here, and the tapped view is ignored because all nine values are
        // sent each time.
        setNotificationsSettings();
    }
}
