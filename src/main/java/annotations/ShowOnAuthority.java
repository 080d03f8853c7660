package annotations;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a View field of a screen: the view with this id is shown only when the user holds all of
 * these authorities. theme.ThemeHelper applies it and fills the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ShowOnAuthority {
    Authorities[] authorities();

    int id();
}
