/*
 * Application class for the 37x channel; it inherits SQApplication unchanged.
 */
package com.cyrinix.g2.ld.sy37x;

import com.sqwan.msdk.SQApplication;

public class sy37xApplication extends SQApplication {
}
