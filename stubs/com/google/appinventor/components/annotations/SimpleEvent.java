// App Inventor stand-in: the annotation that makes an event block.
package com.google.appinventor.components.annotations;

/**
 * App Inventor's SimpleEvent also takes description and userVisible.
 */
public @interface SimpleEvent
{
}
