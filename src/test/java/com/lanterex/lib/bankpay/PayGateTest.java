package com.lanterex.lib.bankpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayGateTest extends WalletFlow {
    private static final String PAID = "ORD-1 1 50000 7 " + AppUtils.signData("ORD-1|1|50000|7|YOUR_SIGN_KEY");

    /** Logs in a new account asking for that OTP type and submits the PayGate form with the stand-in paying. */
    private OtpFragment otpScreen(int otpType) {
        server.addAccount("0987654321", AppUtils.signData("654321"), 100000, otpType);
        login("0987654321", "654321");
        server.setPaying(true);
        click(((PaymentFragment) shown(5)).formView.submitButton);
        return shown(5);
    }

    @Test
    public void payGateIsUnpaidByDefaultAndPaysWhenTheServerDoes() {
        server.addAccount("0987654321", AppUtils.signData("654321"), 100000, 0);
        login("0987654321", "654321");
        PaymentFragment form = shown(5);

        click(form.formView.submitButton);
        JsonObject request = server.lastRequest();
        assertEquals("PayGate", request.get("command").getAsString());
        assertEquals("0987654321", request.get("accountNumber").getAsString());
        assertEquals("ORD-1", request.get("orderCode").getAsString());
        assertEquals("Giao dịch chưa được thanh toán", toast());
        assertSame(form, shown(5));
        assertTrue(results.isEmpty());

        server.setPaying(true);
        click(form.formView.submitButton);
        assertEquals(Arrays.asList("Thanh toán thành công", PAID), results);
        assertTrue(home.isFinishing());
    }

    @Test
    public void smsOtpIsResentAndPays() {
        OtpFragment otp = otpScreen(1);
        assertEquals(1, OtpFragment.otpType);
        assertEquals(View.GONE, otp.formLayout.codeText.getVisibility());
        assertEquals(InputType.TYPE_CLASS_NUMBER, otp.formLayout.odpInput.getInputType());
        assertEquals(Strings.otpSmsActionLabel[0], otp.formLayout.changeCodeText.getText().toString());

        click(otp.formLayout.changeCodeText);
        assertEquals(1, server.lastRequest().get("odpType").getAsInt());

        otp.formLayout.odpInput.setText("246810");
        click(otp.formLayout.submitButton);
        JsonObject request = server.lastRequest();
        assertEquals("PayByPayGate", request.get("command").getAsString());
        assertEquals(2, request.get("accountID").getAsInt());
        assertEquals("246810", request.get("payCode").getAsString());
        assertEquals(1, request.get("otpType").getAsInt());
        assertEquals(Arrays.asList("Thanh toán thành công", PAID), results);
        assertTrue(home.isFinishing());
    }

    @Test
    public void odpCodeIsShownAndChangedAndAnUnpaidOtpKeepsTheScreen() {
        OtpFragment otp = otpScreen(200);
        String code = otp.formLayout.codeText.getText().toString();
        assertTrue(code.matches("\\d{6}"));
        assertEquals(Strings.otpCodeHint[0], otp.formLayout.odpInput.getHint().toString());

        click(otp.formLayout.changeCodeText);
        assertEquals("GetODP", server.lastRequest().get("command").getAsString());
        assertNotEquals(code, otp.formLayout.codeText.getText().toString());
        assertEquals(Strings.odpCodeReceived[0], toast());

        server.setPaying(false);
        click(otp.formLayout.submitButton);
        assertEquals(otp.formLayout.codeText.getText().toString(), server.lastRequest().get("okArgument").getAsString());
        assertEquals("Giao dịch chưa được thanh toán", toast());
        assertSame(otp, shown(5));
        assertFalse(home.isFinishing());
    }

    @Test
    public void appOtpHidesTheCodeRowAndChangesTheCode() {
        OtpFragment otp = otpScreen(201);
        assertEquals(View.GONE, otp.formLayout.amountRow.getVisibility());

        click(otp.formLayout.changeCodeText);
        assertEquals(201, server.lastRequest().get("odpType").getAsInt());
        assertEquals(Strings.odpCodeChanged[0], toast());

        click(otp.formLayout.header);
        clickItem(1);
        assertTrue(shown(5) instanceof BankAccountFragment);
    }
}
