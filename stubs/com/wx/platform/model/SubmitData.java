// Stand-in for the channel SDK's role data report.
package com.wx.platform.model;

public class SubmitData {
    private String roleId, roleName, roleLevel, zoneId, zoneName, vip, partyName, createRoleTime, onLineTime;
    private int typeId;

    public void setTypeId(int typeId) { this.typeId = typeId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setVip(String vip) { this.vip = vip; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setCreateRoleTime(String createRoleTime) { this.createRoleTime = createRoleTime; }
    public void setOnLineTime(String onLineTime) { this.onLineTime = onLineTime; }

    public int getTypeId() { return typeId; }
    public String getRoleId() { return roleId; }
    public String getZoneId() { return zoneId; }
    public String getOnLineTime() { return onLineTime; }
}
