// Stand-in for the channel SDK's payment order.
package com.wx.platform.model;

public class WXPayInfo {
    private String productId, productName, productDesc, orderId, roleId, roleName, roleLevel;
    private String serverId, serverName, extraInfo;
    private int ratio, goodsCount, price;

    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setGoodsCount(int goodsCount) { this.goodsCount = goodsCount; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public void setPrice(int price) { this.price = price; }

    public String getOrderId() { return orderId; }
    public int getGoodsCount() { return goodsCount; }
    public int getPrice() { return price; }
}
