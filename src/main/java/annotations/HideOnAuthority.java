package annotations;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a View field of a screen: the view with this id is hidden when the user holds any of these
 * authorities (a *_NO_ACCESS one, or a role the view is not for). theme.ThemeHelper applies it
 * and fills the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HideOnAuthority {
    Authorities[] authorities();

    int id();
}
