// Stand-in for the iTools pay SDK: the answer of a sign-in.
package cn.itools.paysdk;

public enum LoginRetCode {
	LOGIN_SUCESS, REGISTER_SUCESS, LOGIN_CANCEL, LOGIN_FAIL
}
