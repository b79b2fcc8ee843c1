// Stand-in for the Wandoujia game SDK: how a sign-in ended.
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LoginFinishType {
	LOGIN, CANCEL, FAIL
}
