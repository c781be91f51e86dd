// App Inventor stand-in: the screen, an Activity whose components' views stack in a vertical layout.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class Form extends Activity implements ComponentContainer
{
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    public Activity $context()
    {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component)
    {
        layout.addView(component.getView());
    }

    /** Runs the screen's handler (the user's blocks) for an event; none by default. */
    public boolean dispatchEvent(AndroidViewComponent component, String eventName, Object... args)
    {
        return false;
    }
}
