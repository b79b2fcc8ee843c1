// Stand-in for the UC game SDK: the feature switches of the init parameters.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean first, boolean second) {
	}
}
