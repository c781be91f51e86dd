// App Inventor stand-in: the jars a component needs in the app.
package com.google.appinventor.components.annotations;

public @interface UsesLibraries
{
    String libraries();
}
