// Stand-in for the game's native library libcyrinix: the native side of AndroidSupport.
package libcyrinix;

import com.cyrinix.g2.AndroidSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidSupport.class)
public class ShadowAndroidSupport {
	@Implementation
	protected static String nativeCallback(String strTag, String strJSON) {
		NativeGame.receive("callback " + strTag + " " + strJSON);
		return "";
	}
}
