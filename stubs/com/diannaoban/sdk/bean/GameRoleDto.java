// Stand-in for the Qike channel SDK: the player's role.
package com.diannaoban.sdk.bean;

public class GameRoleDto {
	private String gameName, roleId, roleName, roleLevel, zoneId, zoneName;

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	@Override
	public String toString() {
		return "game=" + gameName + " roleId=" + roleId + " roleName=" + roleName + " level=" + roleLevel
				+ " zoneId=" + zoneId + " zoneName=" + zoneName;
	}
}
