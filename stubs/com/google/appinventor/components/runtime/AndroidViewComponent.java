// App Inventor stand-in: a component with an Android view, created inside its container.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * App Inventor's class also has Width, Height and Visible properties.
 */
public abstract class AndroidViewComponent
{
    final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container)
    {
        this.container = container;
    }

    public abstract View getView();
}
