// App Inventor stand-in: the annotation that shows a component in the designer.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/**
 * App Inventor's DesignerComponent has more elements than these five, such as helpUrl.
 */
public @interface DesignerComponent
{
    int version();

    String description();

    ComponentCategory category();

    boolean nonVisible();

    String iconName();
}
