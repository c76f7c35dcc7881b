/*
 * In-memory store of group home beans, keyed by group id and shared through one lazily created
 * instance. Writers add single beans or whole lists, and readers look up one id or take a snapshot
 * list of all values. Entries are only added or replaced here, never removed.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description缓存资源组
 */
public class GroupHomeCache {
    /**
     * The shared cache; GroupHomeCache is only reached through getInstance.
     */
    public static volatile GroupHomeCache instance;
    /**
     * A later put with the same group id replaces the earlier bean.
     */
    public ConcurrentHashMap<String,ApartmentGroupHomeBean> groupHomes = new ConcurrentHashMap<String, ApartmentGroupHomeBean>();

    public synchronized static GroupHomeCache getInstance() {
        if (instance == null) {
            synchronized (GroupHomeCache.class) {
                if (instance == null) {
                    instance = new GroupHomeCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an unknown id. A null id throws NullPointerException, because
     * ConcurrentHashMap rejects null keys.
     */
    public ApartmentGroupHomeBean getGroupHome(String groupHomeId) {
        return groupHomes.get(groupHomeId);
    }

    public void putGroupHome(ApartmentGroupHomeBean groupHome) {
        if (groupHome != null) {
            groupHomes.put(groupHome.getGroupId(), groupHome);
        }
    }

    /**
     * Copies the current values into a new list, so callers may change that list without touching
     * the cache. Its order follows the map's iteration order, not insertion order.
     */
    public List<ApartmentGroupHomeBean> getAllGroupHomes(){
        List<ApartmentGroupHomeBean> result = new ArrayList<>();
        result.addAll(groupHomes.values());
        return result;
    }

    /**
     * A null or empty list leaves the cache unchanged. Null elements are skipped, and existing
     * entries missing from the list are kept.
     */
    public void putGroupHomes(ArrayList<ApartmentGroupHomeBean> list) {
        if(list == null || list.isEmpty()){
            return ;
        }
        for (int i = 0; i < list.size(); i++) {
            ApartmentGroupHomeBean home = list.get(i);
            if(home != null) {
                groupHomes.put(home.getGroupId(), home);
            }
        }
    }
}
