// Stand-in for the UC game SDK: the listener of every SDK answer.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T msg);
}
