// App Inventor stand-in: the permissions a component adds to the app's manifest.
package com.google.appinventor.components.annotations;

public @interface UsesPermissions
{
    String permissionNames();
}
