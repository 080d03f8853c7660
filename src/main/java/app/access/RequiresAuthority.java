package app.access;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a MenuItem field of a screen: the menu item with this id shows only when the user holds
 * every one of these authorities. ThemeHelper.applyToMenu applies it and fills the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequiresAuthority {
    Authorities[] authorities();

    int id();
}
