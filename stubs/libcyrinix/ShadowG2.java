// Stand-in for the game's native library libcyrinix: the native methods of the game activity.
package libcyrinix;

import com.cyrinix.g2.g2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(g2.class)
public class ShadowG2 extends ShadowActivity {
	/** A release build. */
	@Implementation
	protected static boolean isDebug() {
		return false;
	}

	@Implementation
	protected static void nativeQuitGame() {
		NativeGame.receive("quit");
	}

	@Implementation
	protected static void nativeGetLocationFinished(String jsonStr) {
		NativeGame.receive("location " + jsonStr);
	}
}
