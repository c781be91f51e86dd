// App Inventor stand-in: the activities a component adds to the app's manifest.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;

public @interface UsesActivities
{
    ActivityElement[] activities();
}
