/*
 * Shared in-memory map of room beans keyed by room id, reached through one lazily created
 * instance. Rooms can be added one at a time, looked up, cleared, or replaced all at once from a
 * list.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentRoomBean;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RoomCache {
    public static volatile RoomCache instance;
    public ConcurrentHashMap<String, ApartmentRoomBean> rooms = new ConcurrentHashMap<String, ApartmentRoomBean>();

    public synchronized static RoomCache getInstance() {
        if (instance == null) {
            synchronized (RoomCache.class) {
                if (instance == null) {
                    instance = new RoomCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null room is ignored, and a room whose id already exists replaces the old bean.
     */
    public void putRoom(ApartmentRoomBean room) {
        if (room != null) {
            rooms.put(room.getRoomId(), room);
        }
    }

    /**
     * Returns null for an unknown id. A null id throws NullPointerException, because
     * ConcurrentHashMap rejects null keys.
     */
    public ApartmentRoomBean getRoom(String roomId){
        return rooms.get(roomId);
    }

    public void clearRooms(){
        rooms.clear();
    }

    /**
     * A null or empty list leaves the current rooms in place and does not clear them. Otherwise
     * the map is emptied first, so rooms absent from newRooms are dropped.
     */
    public void replaceRooms(List<ApartmentRoomBean> newRooms) {
        if(newRooms == null || newRooms.isEmpty()){
            return ;
        }
        rooms.clear();
        for (int i = 0; i < newRooms.size(); i++) {
            ApartmentRoomBean room = newRooms.get(i);
            rooms.put(room.getRoomId(), room);
        }
    }
}
