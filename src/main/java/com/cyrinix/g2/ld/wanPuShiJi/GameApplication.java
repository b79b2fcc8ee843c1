/*
 * Application class that only inherits XMApplication's behaviour, adding nothing.
 */
package com.cyrinix.g2.ld.wanPuShiJi;

import com.xinmei365.game.proxy.XMApplication;

public class GameApplication extends XMApplication {
}
