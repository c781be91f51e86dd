// App Inventor stand-in: one activity entry of the app's manifest.
package com.google.appinventor.components.annotations.androidmanifest;

/**
 * App Inventor's ActivityElement has more attributes, such as intentFilters.
 */
public @interface ActivityElement
{
    String name();

    String theme();

    String configChanges() default "";
}
