// App Inventor stand-in: what holds components; the screen (Form) is one.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * App Inventor's interface also has $form and child sizing methods.
 */
public interface ComponentContainer
{
    Activity $context();

    void $add(AndroidViewComponent component);
}
