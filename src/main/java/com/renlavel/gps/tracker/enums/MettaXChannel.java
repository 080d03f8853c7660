/*
 * Maps the two channel labels shown to users to their numeric values.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Objects;

public enum MettaXChannel {
    CHANNEL1(1,"Channel 1"),
    CHANNEL2(2,"Channel 2");

    public static final Companion Companion = new Companion();

    private final int dbValue;
    private final String uiValue;

    MettaXChannel(int dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    public final int getDbValue() {
        return dbValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches the label exactly and case-sensitively. Any unknown or null label falls back to
         * CHANNEL1 instead of failing, so "Channel 2" gives 2 and "Channel 3" gives 1.
         */
        public final int getDbValueByUiValue(String uiVal) {
            MettaXChannel[] values = MettaXChannel.values();
            MettaXChannel channelType = null;

            for (MettaXChannel channel : values) {
                if (Objects.equals(channel.getUiValue(), uiVal)) {
                    channelType = channel;
                    break;
                }
            }
            return channelType != null ? channelType.getDbValue() : MettaXChannel.CHANNEL1.getDbValue();
        }
    }
}
