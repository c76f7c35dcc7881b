/*
 * Mirrors the room list reply three levels deep: group, rooms, then device ids, using only public
 * fields and accessors. The lists are taken as parsed, and none has an initializer, so a reply
 * without roomBasicVO or gatewayIds leaves them null rather than empty. GroupRoomDataTest shows
 * how they are consumed. Each id in gatewayIds leads to one sub-device request, and each
 * deviceBasicVO id is matched against the platform's devices. Ids with no match are dropped.
 */
package com.tuya.apartment.tenant.api.bean;

import java.util.List;

/**
 * One entry of the room list reply: the group, its gateways and its rooms with their device ids.
 */
public class ApartmentGroupHomeDetailBean {
    public String groupId;
    /**
     * A boolean field reads false when the reply omits it.
     */
    public boolean groupStatus;
    public String block;
    /**
     * The value addRepair takes as its first argument; the example passes 'b1' from here.
     */
    public String blockId;
    /**
     * In the tests, each gateway is asked for its sub-devices, and the group is delivered only
     * after all of them have answered, even if one failed.
     */
    public List<String> gatewayIds;
    public List<RoomBasicVOBean> roomBasicVO;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(boolean groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public List<String> getGatewayIds() {
        return gatewayIds;
    }

    public void setGatewayIds(List<String> gatewayIds) {
        this.gatewayIds = gatewayIds;
    }

    public List<RoomBasicVOBean> getRoomBasicVO() {
        return roomBasicVO;
    }

    public void setRoomBasicVO(List<RoomBasicVOBean> roomBasicVO) {
        this.roomBasicVO = roomBasicVO;
    }

    /**
     * roomId is the key that getRoomDeviceListFromCache looks rooms up by, as GroupRoomDataTest
     * shows with 'r1' and 'r2'.
     */
    public static class RoomBasicVOBean {
        public String roomId;
        public String roomAddress;
        public int roomType;
        /**
         * authId, authStatus and roomType show up on each device built for the room;
         * GroupRoomDataTest checks authId 'auth-1' on lock-1.
         */
        public String authId;
        public int authStatus;
        public List<DeviceBasicVOBean> deviceBasicVO;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public List<DeviceBasicVOBean> getDeviceBasicVO() {
            return deviceBasicVO;
        }

        public void setDeviceBasicVO(List<DeviceBasicVOBean> deviceBasicVO) {
            this.deviceBasicVO = deviceBasicVO;
        }

        /**
         * Carries only the id. Everything else about the device comes from the platform device
         * with the same id.
         */
        public static class DeviceBasicVOBean {
            public String deviceId;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }
        }
    }
}
