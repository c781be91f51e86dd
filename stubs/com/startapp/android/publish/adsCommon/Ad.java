// Ad SDK stand-in: the ad that listeners are given.
package com.startapp.android.publish.adsCommon;

public abstract class Ad
{
}
