/*
 * Shows error, warning and success toasts through ReportUtils, using one Context held in a static
 * field. Constructing an AppMessages stores the given context there, and every show call reads it
 * back. So a constructor call or setContext must happen before the first message; otherwise
 * getContext() returns null and the resource lookup throws.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;

import com.rytmap.gps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import toast.MessageType;

public final class AppMessages {
    /**
     * Shared by all instances; each new AppMessages replaces it.
     */
    public static Context appContext;
    public static final Companion companion = new Companion(null);

    public AppMessages(Context mContext) {
        AppMessages.companion.setContext(mContext);
    }

    public static final class Companion {

        private Companion() {

        }


        /**
         * The title comes from R.string.error in the stored context's resources. The message is
         * passed on untouched, together with the ERROR type and the fixed 2000L duration argument.
         */
        public final void showError(Object message) {
            ReportUtils.Companion companion = ReportUtils.Companion;
            Context context = this.getContext();
            String string = this.getContext().getResources().getString(R.string.error);
            companion.showToast(context, string, message, MessageType.ERROR, 2000L);
        }

        public final void showWarning(Object message) {
            ReportUtils.Companion companion = ReportUtils.Companion;
            Context context = this.getContext();
            String string = this.getContext().getResources().getString(R.string.warning);
            companion.showToast(context, string, message, MessageType.WARNING, 2000L);
        }

        public final void showSuccess(Object message) {
            ReportUtils.Companion companion = ReportUtils.Companion;
            Context context = this.getContext();
            String string = this.getContext().getResources().getString(R.string.success);
            companion.showToast(context, string, message, MessageType.SUCCESS, 2000L);
        }

        public final Context getContext() {
            return AppMessages.appContext;
        }

        public final void setContext(Context context) {
            AppMessages.appContext = context;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
