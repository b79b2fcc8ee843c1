/*
 * Uses the Baidu SDK's BDGameApplication unchanged and adds no members.
 */
package com.cyrinix.g2.ld.duoku;

import com.baidu.gamesdk.BDGameApplication;

public class DuoKuApplication extends BDGameApplication {
}
