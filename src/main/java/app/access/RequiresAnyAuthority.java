package app.access;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a MenuItem field of a screen: the menu item with this id is hidden when the user holds any
 * of these authorities (the *_NO_ACCESS ones, or a role the item is not for). ThemeHelper.applyToMenu
 * applies it and fills the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequiresAnyAuthority {
    Authorities[] authorities();

    int id();
}
