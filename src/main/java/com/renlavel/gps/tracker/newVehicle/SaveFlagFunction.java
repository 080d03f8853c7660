/*
 * One shared function object that takes each Boolean it receives and stores it as the
 * transporter-saved flag in PrefUtils; invoke casts its argument to Boolean and returns Unit.
 */
package com.renlavel.gps.tracker.newVehicle;

import com.renlavel.gps.tracker.util.PrefUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SaveFlagFunction extends Lambda implements Function1 {
            public static final SaveFlagFunction INSTANCE = new SaveFlagFunction();

            SaveFlagFunction() {
                super(1);
            }

            public final void invoke(Boolean it) {
                PrefUtils.Companion companion = PrefUtils.companion;
                companion.setTransporterSave(it);
            }

            @Override
            public Object invoke(Object obj) {
                // A value that is not a Boolean fails here with ClassCastException.
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
