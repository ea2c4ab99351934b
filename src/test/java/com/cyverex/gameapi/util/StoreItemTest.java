package com.cyverex.gameapi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyverex.gameapi.GameAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreItemTest {
    @Test
    public void emptyOrderGivesDefaults() throws Exception {
        StoreItem item = new StoreItem(new JSONObject("{\"id\":\"gem1\",\"currency\":\"\"}"));

        assertEquals("", item.getName());
        assertEquals("", item.getGameID());
        assertEquals(0, item.getCount());
        assertEquals("usd", item.getCurrency());
        assertEquals("gem1", item.getPID());
        assertEquals("", item.getPayPluginId());
        assertFalse(GameAPI.tuType);
    }

    @Test
    public void fullOrderKeepsItsValues() throws Exception {
        StoreItem item = new StoreItem(new JSONObject("{\"id\":\"gem1\",\"pid\":\"p9\",\"currency\":\"vnd\","
                + "\"unitprice\":0.5,\"price\":0,\"count\":3,\"tu\":\"1\",\"paypluginid\":\"bank\"}"));

        assertEquals("vnd", item.getCurrency());
        assertEquals("p9", item.getPID());
        assertEquals(1.5, item.getTotalPrice(), 1e-9);
        assertEquals("bank", item.getPayPluginId());
        assertTrue(GameAPI.tuType);

        new StoreItem(new JSONObject("{\"tu\":\"2\",\"price\":4}"));
        assertFalse(GameAPI.tuType);
    }
}
