package com.lanterex.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.Gson;
import com.lanterex.lib.model.ResponseOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void typedInputIsGroupedAndCappedAndNormalizedBack() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new SpacingTextWatcher(RuntimeEnvironment.getApplication(), input, " ", 4, 2));
        for (char c : "0912345678".toCharArray()) {
            input.append(String.valueOf(c));
        }
        assertEquals("0912 3456", input.getText().toString());

        input.getText().delete(8, 9);
        assertEquals("0912 345", input.getText().toString());
        assertEquals("0912345", AppUtils.normalizeInput(input.getText().toString()));
    }

    @Test
    public void amountsAndAccountsAreFormattedForDisplay() {
        assertEquals("1.500.000", AppUtils.formatAmount(1500000));
        assertEquals("500", AppUtils.formatAmount(500));
        assertEquals("0011 0012 3456 7", AppUtils.formatAccountNumber("0011001234567"));
        assertEquals("*********4567", AppUtils.maskAccount("0011001234567"));
    }

    @Test
    public void signIsTheMd5OfTheText() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.signData("123456"));
    }

    @Test
    public void savedOrderLoadsBackUnderItsKeyOnly() {
        ResponseOrder order = new Gson().fromJson("{orderCode:'ORD-7',amount:20000,webSiteID:3}", ResponseOrder.class);
        AppUtils.saveObject(RuntimeEnvironment.getApplication(), "KEY_ORDER_MODEL", order);

        ResponseOrder loaded = AppUtils.loadOrderModel(RuntimeEnvironment.getApplication(), "KEY_ORDER_MODEL");
        assertEquals("ORD-7", loaded.getOrderCode());
        assertEquals(20000, loaded.getAmount());
        assertNull(AppUtils.loadAccountModel(RuntimeEnvironment.getApplication(), "KEY_ACC_MODEL"));
    }
}
