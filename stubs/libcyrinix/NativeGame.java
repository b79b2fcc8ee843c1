// Stand-in for the game's native library libcyrinix: records what the game receives, in order.
package libcyrinix;

import java.util.ArrayList;
import java.util.List;

public class NativeGame {
	public static final List<String> received = new ArrayList<String>();

	static void receive(String line) {
		received.add(line);
		System.out.println(line);
	}
}
