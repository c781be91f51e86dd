// App Inventor stand-in: the annotation that makes a method block.
package com.google.appinventor.components.annotations;

/**
 * App Inventor's SimpleFunction also takes description and userVisible.
 */
public @interface SimpleFunction
{
}
