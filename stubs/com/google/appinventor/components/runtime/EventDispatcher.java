// App Inventor stand-in: hands a component's event to the screen that holds it.
package com.google.appinventor.components.runtime;

public final class EventDispatcher
{
    /** Returns whether the screen handled the event. */
    public static boolean dispatchEvent(AndroidViewComponent component, String eventName, Object... args)
    {
        // App Inventor looks up registered handlers rather than casting the context.
        return ((Form) component.container.$context()).dispatchEvent(component, eventName, args);
    }
}
