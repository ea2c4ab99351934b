package com.lanterex.lib.bankpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WalletLoginTest extends WalletFlow {
    @Test
    public void rightPasswordSavesTheAccountLoadsTheBalanceAndShowsTheOrder() {
        login("0912 3456 78", "123456");

        assertEquals("GetBalance", server.lastRequest().get("command").getAsString());
        assertEquals("0912345678", AppUtils.loadAccountModel(home, "KEY_ACC_MODEL").getAccount());
        ConfirmFragment confirm = shown(1);
        assertTrue(texts(confirm.getView()).containsAll(Arrays.asList("0912 3456 78", "50.000 VND")));
        assertTrue(shown(5) instanceof PaymentFragment);

        home.onBackPressed(); // one back leaves the confirm screen with its form
        await();
        assertTrue(shown(1) instanceof AccountFragment);
    }

    @Test
    public void emptyFieldOrWrongPasswordKeepsTheLoginWithItsMessage() {
        login("0912345678", "");
        assertEquals(Strings.emptyFieldsMessage[0], toast());
        assertNull(server.lastRequest());

        AppUtils.language = 1;
        login("0912345678", "654321");
        assertEquals(Strings.responseCode49Message[1], toast());
        assertEquals(AppUtils.signData("654321"), server.lastRequest().get("passmd5").getAsString());
        AccountFragment form = shown(1);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, form.formLayout.passwordInput.getInputType());
        assertNull(AppUtils.loadAccountModel(home, "KEY_ACC_MODEL"));
    }
}
