// Stand-in for the Cocos2d-x Java library: calls an instance method by name.
package org.cocos2dx.lib;

public class Cocos2dxReflectionHelper {
	public static <T> T invokeInstanceMethod(Object instance, String methodName, Class<?>[] parameterTypes, Object[] parameters) {
		try {
			@SuppressWarnings("unchecked")
			T result = (T) instance.getClass().getMethod(methodName, parameterTypes).invoke(instance, parameters);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
