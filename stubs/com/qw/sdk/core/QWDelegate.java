// Stand-in for the QW SDK: the listeners the game passes.
package com.qw.sdk.core;

import android.os.Bundle;

public class QWDelegate {
	public interface CommonResult {
		void onComplete(QWResult result, Bundle extras);
	}

	public interface ResumeGame {
		void resume();
	}
}
