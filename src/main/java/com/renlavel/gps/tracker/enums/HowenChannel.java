/*
 * Maps the four channel labels shown to users to their numeric values, either one label at a time
 * or a whole list at once.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public enum HowenChannel {
    CHANNEL1(1,"Channel 1"),
    CHANNEL2(2,"Channel 2"),
    CHANNEL3(3,"Channel 3"),
    CHANNEL4(4,"Channel 4");

    public static final Companion Companion = new Companion();

    private final int dbValue;
    private final String uiValue;

    HowenChannel(int dbValue, String uiValue) {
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
         * Matches the label exactly and case-sensitively. An unknown or null label falls back to
         * CHANNEL1, so "Channel 3" gives 3 but "channel 3" gives 1.
         */
        public final int getDbValueByUiValue(String uiVal) {
            HowenChannel[] values = HowenChannel.values();
            HowenChannel channelType = null;

            for (HowenChannel channel : values) {
                if (Objects.equals(channel.getUiValue(), uiVal)) {
                    channelType = channel;
                    break;
                }
            }
            return channelType != null ? channelType.getDbValue() : HowenChannel.CHANNEL1.getDbValue();
        }

        /**
         * Unlike the single lookup, unmatched labels are dropped rather than defaulted, so
         * ["Channel 2", "X", "Channel 4"] gives [2, 4]. Input order and duplicates are kept, and a
         * null list throws when iterated.
         */
        public final List<Integer> getDbValuesByUiValuesList(List<String> uiValues) {
            List<Integer> dbValues = new ArrayList<>();
            for (String uiVal : uiValues) {
                HowenChannel[] values = HowenChannel.values();
                HowenChannel channelType = null;

                for (HowenChannel channel : values) {
                    if (Objects.equals(channel.getUiValue(), uiVal)) {
                        channelType = channel;
                        break;
                    }
                }
                Integer value = channelType != null ? channelType.getDbValue() : null;
                if(value != null){
                    dbValues.add(value);
                }
            }
            return dbValues;
        }
    }
}
