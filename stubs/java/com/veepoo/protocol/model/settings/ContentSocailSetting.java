// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.ESocailMsg;

public class ContentSocailSetting extends ContentSetting {
    public ContentSocailSetting(ESocailMsg msgType, String title, String content) {
        this.msgType = msgType;
        this.title = title;
        this.content = content;
    }
}
