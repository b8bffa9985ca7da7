package com.raltebex.up.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravefen.testing.AppTest;
import com.raltebex.up.db.DbManage;
import com.raltebex.up.fragment.LocItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class LocationStoreTest extends AppTest {
    private static LocItem item(int id, String type, String title, boolean hot, boolean used) {
        LocItem item = new LocItem();
        item.setId(id);
        item.setType(type);
        item.setTitle(title);
        item.setCommend("c" + id);
        item.setHot(hot);
        item.setUsed(used);
        return item;
    }

    @Test
    public void daoReadsBackWhatItSavedAndKeepsStoredUsedFlag() {
        LocationDao.saveLocation(item(1, "bj", "北京", true, false));
        LocItem read = LocationDao.getLocation("北京");
        assertEquals("bj", read.getType());
        assertEquals("c1", read.getCommend());
        assertTrue(read.getHot());
        assertFalse(read.getUsed());

        LocationDao.saveLocation(item(1, "bj", "北京", false, true));
        assertEquals(1, LocationDao.getLocationCount());
        LocationDao.saveLocations(new ArrayList<>(Collections.singletonList(item(1, "bj", "北京", true, false))));
        read = LocationDao.getLocation("北京");
        assertTrue(read.getHot());
        assertTrue(read.getUsed());

        LocationDao.saveLocations(new ArrayList<>(Collections.singletonList(item(2, "sh", "上海", false, false))));
        assertEquals(2, LocationDao.getLocations(true).size());
        assertEquals("北京", LocationDao.getLocations(false).get(0).getTitle());
        assertEquals(1, LocationDao.getLocations(false).size());
        LocationDao.deleteLocation("北京");
        assertNull(LocationDao.getLocation("北京"));
        assertEquals(1, LocationDao.getLocationCount());
    }

    @Test
    public void dbManageReplacesByKeyKeepsUsedAndDeletes() {
        DbManage.update(item(1, "bj", "北京", true, true));
        DbManage.insert(new ArrayList<>(java.util.Arrays.asList(item(1, "bj", "北京新", false, false), item(2, "sh", "上海", false, false))));
        assertEquals(2, DbManage.getSizeInDb());
        ArrayList<LocItem> used = DbManage.getLocItem(false);
        assertEquals(1, used.size());
        assertEquals("北京新", used.get(0).getTitle());
        assertEquals("bj", used.get(0).getType());
        DbManage.delete("bj");
        assertEquals(1, DbManage.getLocItem(true).size());
        assertEquals("sh", DbManage.getLocItem(true).get(0).getType());
    }
}
