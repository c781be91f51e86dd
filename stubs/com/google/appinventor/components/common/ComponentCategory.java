// App Inventor stand-in: the designer's palette groups.
package com.google.appinventor.components.common;

public enum ComponentCategory
{
    /**
     * App Inventor's enum has many more palette groups.
     */
    EXTENSION
}
