// App Inventor stand-in: the annotation that marks a component class, here an extension.
package com.google.appinventor.components.annotations;

public @interface SimpleObject
{
    /**
     * App Inventor gives external a default of false; this stub gives none.
     */
    boolean external();
}
