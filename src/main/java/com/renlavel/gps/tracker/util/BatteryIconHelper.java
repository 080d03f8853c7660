/*
 * Decides how a vehicle's battery state appears in a row: as text in percent or millivolts, or as
 * an icon resource. It toggles which of the two views is visible. updateIcon chooses the path from
 * the vehicle type and the device type. The two private helpers fill the text view from the
 * terminal packet metadata, reading either the external or the internal battery field.
 */
package com.renlavel.gps.tracker.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.VehicleData;

public final class BatteryIconHelper {
    public static final BatteryIconHelper INSTANCE = new BatteryIconHelper();

    private BatteryIconHelper() {
    }

    /**
     * Hides the icon and shows the text. A battery value of 4100 reads "4100mV", and null metadata
     * falls back to the fixed text "3mV".
     */
    private static void showMillivolts(VehicleData.TerminalPacketMeta meta, TextView tvBtry, ImageView ivBtry, boolean external) {
        String str;
        ivBtry.setVisibility(View.GONE);
        tvBtry.setVisibility(View.VISIBLE);
        if (meta != null) {
            if (external) {
                str = meta.getEBattery() + "mV";
            } else {
                str = meta.getBattery() + "mV";
            }
        } else {
            str = "3mV";
        }
        tvBtry.setText(str);
    }

    /**
     * Works like showMillivolts but with a percent suffix, so a value of 80 reads "80%"; null
     * metadata shows "3%".
     */
    private static void showPercent(VehicleData.TerminalPacketMeta meta, TextView tvBtry, ImageView ivBtry, boolean external) {
        String str;
        ivBtry.setVisibility(View.GONE);
        tvBtry.setVisibility(View.VISIBLE);
        if (meta != null) {
            if (external) {
                str = meta.getEBattery() + "%";
            } else {
                str = meta.getBattery() + "%";
            }
        } else {
            str = "3%";
        }
        tvBtry.setText(str);
    }

    public static void updateIcon(ImageView ivBtry, TextView tvBtry, VehicleData data, boolean isTechnician) {
        DeviceTypes byUiValue = DeviceTypes.Companion.getByUiValue(data.getDeviceType());
        VehicleData.TerminalPacketMeta terminalPacketMeta = data.getTerminalPacketMeta();
        // Asset vehicles skip the device switch entirely and reach the internal-battery percent
        // display on the last line.
        if (VehicleType.Companion.getByType(data.getVehicleType()) != VehicleType.Asset) {
            switch (byUiValue) {
                case BW602:
                case EV18:
                case SHE_01:
                case GT_300:
                case MAPOUT_CARD:
                case ATLANTA_PORTABLE:
                case AT06:
                case W_15:
                case LG_300:
                case CANTRACK_PORTABLE:
                case G101_CARD:
                case EXTERNAL_WANWAY:
                case EXTERNAL_G17H:
                    // These device types leave the switch and fall through to the internal-battery
                    // percent display below, the same path assets take.
                    break;
                case HHD:
                case JT_701_D:
                case TRAQLOCK01:
                case HUABAO:
                    // This group reads the external battery field instead of the internal one.
                    showPercent(terminalPacketMeta, tvBtry, ivBtry, true);
                    return;
                case S106:
                    showMillivolts(terminalPacketMeta, tvBtry, ivBtry, false);
                    return;
                // All remaining device types show an icon instead of text. Technicians get it from
                // getBatteryIconForTechnician, everyone else from getBatteryIcon.
                default: {
                    ivBtry.setVisibility(View.VISIBLE);
                    tvBtry.setVisibility(View.GONE);
                    int iconRes;
                    if (isTechnician) {
                        VehicleData.TerminalPacketMeta meta = data.getTerminalPacketMeta();
                        // Hide the icon when the battery is reported as disconnected
                        if (meta != null && !meta.isBatteryConnected()) {
                            ivBtry.setVisibility(View.GONE);
                            return;
                        }
                        Number batteryIconForTechnician = data.getBatteryIconForTechnician();
                        // With no technician icon available, the method returns before any image
                        // resource is set.
                        if (batteryIconForTechnician == null) {
                            return;
                        }
                        iconRes = batteryIconForTechnician.intValue();
                    } else {
                        iconRes = data.getBatteryIcon();
                    }
                    ivBtry.setImageResource(iconRes);
                    return;
                }
            }
        }
        showPercent(terminalPacketMeta, tvBtry, ivBtry, false);
    }
}
