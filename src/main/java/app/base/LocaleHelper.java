/*
 * Applies a language code to an Android Context. wrapContext stores the code through PrefUtils and
 * then applies it, while wrapWithSavedLanguage reads the stored code back and applies that.
 * updateContextLocale builds a Locale from the code, makes it the JVM default and sets the layout
 * direction. On API 27 and above it returns a new configuration context; below that it updates the
 * existing resources in place and returns the same context. A single static instance serves all
 * calls, and the constructor is private.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    private final void saveLanguage(String language) {
        PrefUtils.Companion.setLanguage(language);
    }

    @NonNull
    public static final Context wrapContext(Context mContext, String language) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(language, "language");

        // The static entry point delegates to the shared instance, so saving and applying go
        // through the same object.
        LocaleHelper localeHelper = instance;
        localeHelper.saveLanguage( language);
        return localeHelper.updateContextLocale(mContext, language);
    }

    @NonNull
    public final String getLanguage() {
        PrefUtils.Companion prefs = PrefUtils.Companion;
        return String.valueOf(prefs.getLanguage());
    }

    @NonNull
    public final Context wrapWithSavedLanguage(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        return updateContextLocale(mContext, getLanguage());
    }

    @NonNull
    public final Context updateContextLocale(@NonNull Context mContext, @NonNull String language) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(language, "language");

        Locale locale;
        locale = new Locale(language);
        // Locale.setDefault is process-wide, so later default-locale formatting anywhere in the
        // app follows this language, not just this context.
        Locale.setDefault( locale);
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // The configuration object comes from the context's own resources and is changed in place
        // before either branch uses it.
        configuration.setLayoutDirection( locale);
        // On API 27 and above the original resources keep their old locale, so callers must use
        // the returned context for the new language to take effect.
        if (Build.VERSION.SDK_INT >= 27) {
            configuration.setLocale( locale);
            Context context = mContext.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(context, "context.createConfigurationContext(config)");

            return context;
        }
        // On releases below 27 the locale is pushed into the existing resources, and the caller's
        // own context is returned.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


        return mContext;
    }

    private LocaleHelper() {
    }

    public static final LocaleHelper instance = new LocaleHelper();
}
