package authority;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a view field of a fragment: the view with this id shows only when the user holds every one
 * of these authorities. helper.ThemeHelper.applyTheme applies it and fills the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequiresAuthority {
    Authorities[] authorities();

    int id();
}
