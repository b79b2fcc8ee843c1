// Stand-in for the xmw SDK: its login screen, a plain activity with nothing in it (AndroidKaiFu's login and relogin open it; the KaiFu sign-in goes through XmwMatrix).
package com.xmwsdk.xmwsdk;

import android.app.Activity;

public class XmwLoginActivity extends Activity {
}
