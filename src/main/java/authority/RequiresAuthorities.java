package authority;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a view field of a fragment: the view with this id is hidden when the user holds any of these
 * authorities (a *_NO_ACCESS one, or a role the row is not for). helper.ThemeHelper.applyTheme
 * applies it and fills the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequiresAuthorities {
    Authorities[] authorities();

    int id();
}
