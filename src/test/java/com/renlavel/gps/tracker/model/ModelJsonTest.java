package com.renlavel.gps.tracker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The models read and write the JSON keys the REST API uses.
 */
public class ModelJsonTest {
    private final Gson gson = new Gson();

    @Test
    public void vehicleFlagsUseTheirColumnNames() {
        VehicleData vehicle = gson.fromJson("{\"vehicleId\":\"v1\",\"ignition\":true,\"ac\":true,\"lock\":true,\"active\":true,"
                + "\"isSetSpeed\":true,\"terminalPacketMeta\":{\"isELock\":true,\"isParked\":true,\"battery\":80,\"pLoc\":[1.5,2.5]}}", VehicleData.class);
        assertTrue(vehicle.isIgnition());
        assertTrue(vehicle.isAc());
        assertTrue(vehicle.isLock());
        assertTrue(vehicle.isActive());
        assertTrue(vehicle.isSetSpeed());
        assertTrue(vehicle.getTerminalPacketMeta().isELock());
        assertTrue(vehicle.getTerminalPacketMeta().isParked());
        assertEquals(2.5, vehicle.getTerminalPacketMeta().getpLoc()[1], 0.0);
        assertEquals("80", String.valueOf(vehicle.getTerminalPacketMeta().getBattery()));

        JsonObject json = gson.toJsonTree(vehicle).getAsJsonObject();
        assertTrue(json.get("ignition").getAsBoolean());
        assertTrue(json.get("lock").getAsBoolean());
        assertTrue(json.get("isSetSpeed").getAsBoolean());
    }

    @Test
    public void signInAnswerFillsLoginData() {
        LoginData data = gson.fromJson("{\"isPhAuth\":false,\"token\":\"t\",\"roleName\":\"TRANSPORTER\",\"authorities\":[\"ROLE_TRANSPORTER\"],"
                + "\"userClientData\":{\"username\":\"acme\",\"isCoinUser\":true},\"userProfileSettingDTO\":{\"distanceUnits\":\"MILES\"}}", LoginData.class);
        assertEquals("t", data.getToken());
        assertTrue(data.getAuthorities().contains("ROLE_TRANSPORTER"));
        assertTrue(data.getUserClientData().isCoinUser());
        assertEquals("MILES", data.getUserProfileSettingDTO().getDistanceUnits().name());
    }
}
