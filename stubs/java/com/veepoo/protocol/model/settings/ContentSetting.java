// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.ESocailMsg;

public class ContentSetting {
    /** What the message carries, kept so a run can see what the watch was sent. */
    public ESocailMsg msgType;
    public String title;
    public String content;
}
