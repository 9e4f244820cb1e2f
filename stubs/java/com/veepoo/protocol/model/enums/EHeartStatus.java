// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.enums;

public enum EHeartStatus {
    STATE_INIT, STATE_HEART_DETECT, STATE_HEART_BUSY, STATE_HEART_WEAR_ERROR, STATE_HEART_NORMAL
}
